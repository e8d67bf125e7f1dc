/*
 * Binds the feedback page's text field and submit button to a SuggestActivity and returns an
 * Unbinder that reverses the binding. The submit button gets only a click listener and no field,
 * so the unbinder keeps its view in order to clear that listener later. A second unbind throws.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SuggestUnbinder<T> unbinder = createUnbinder(target);
    // etSuggest is bound as a field only and has no listener attached.
    target.etSuggest = finder.castView(finder.findRequiredView(source, R.id.etSuggest, "field 'etSuggest'"), R.id.etSuggest, "field 'etSuggest'");
    View view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new SuggestClickListener(this, target));
    return unbinder;
  }

  protected SuggestUnbinder<T> createUnbinder(T target) {
    return new SuggestUnbinder<>(target);
  }

  protected static class SuggestUnbinder<T extends SuggestActivity> implements Unbinder {
    private T target;

    View submitView;

    protected SuggestUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so unbinding twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.etSuggest = null;
      submitView.setOnClickListener(null);
    }
  }
}
