/*
 * Binds ChooseTitleActivity's input field, confirm button, hint text and FlowLayout by id into its
 * fields. The returned unbinder nulls those fields once, and throws if it is asked a second time.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnezo.ui.FlowLayout;
import com.zenrovio.advertsplayer.R;

public class ChooseTitleActivity$$ViewBinder<T extends ChooseTitleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // No click listeners are attached here, so the unbinder only has fields to clear.
    ChooseTitleActivity$$ViewBinder.ChooseTitleUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout; castView then checks the type
    // of the target field.
    target.edInput = finder.castView(finder.findRequiredView(source, R.id.edInput, "field 'edInput'"), R.id.edInput, "field 'edInput'");
    target.btnOk = finder.castView(finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'"), R.id.btnOk, "field 'btnOk'");
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'"), R.id.tvHint, "field 'tvHint'");
    target.flowLayout = finder.castView(finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    return unbinder;
  }

  protected ChooseTitleActivity$$ViewBinder.ChooseTitleUnbinder<T> createUnbinder(T target) {
    return new ChooseTitleUnbinder<T>(target);
  }

  protected static class ChooseTitleUnbinder<T extends ChooseTitleActivity> implements Unbinder {
    private T target;

    protected ChooseTitleUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means unbind already ran, and clearing it also drops the reference to the
     * activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Fields are nulled in the same order bind assigned them.
     */
    protected void clearFields(T target) {
      target.edInput = null;
      target.btnOk = null;
      target.tvHint = null;
      target.flowLayout = null;
    }
  }
}
