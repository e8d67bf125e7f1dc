/*
 * Binds TaskOkApplyActivity's views with ButterKnife. bind looks up each required view in source,
 * casts it into the target's fields, and attaches click listeners to the five clickable views. The
 * views that carry listeners are kept in an ApplyUnbinder. Its unbind later uses them to clear
 * those listeners and to null the target's view fields. So the activity must be bound before it is
 * unbound, and each unbinder can be unbound only once.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class TaskOkApplyActivity$$ViewBinder<T extends TaskOkApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as the
    // view is found.
    ApplyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no such id; the string is only the description used
    // in that failure message.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    // btnOk is both stored as a field and given a listener, so its lookup description names both.
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    unbinder.okButtonView = view;
    view.setOnClickListener(new TaskOkApplyButtonListener1(this,target));
    view = finder.findRequiredView(source, R.id.cbCooperationArea, "field 'cbCooperationArea' and method 'onClick'");
    target.cbCooperationArea = finder.castView(view, R.id.cbCooperationArea, "field 'cbCooperationArea'");
    unbinder.cooperationAreaView = view;
    view.setOnClickListener(new TaskOkApplyButtonListener2(this,target));
    view = finder.findRequiredView(source, R.id.cbSelfCopy, "field 'cbSelfCopy' and method 'onClick'");
    target.cbSelfCopy = finder.castView(view, R.id.cbSelfCopy, "field 'cbSelfCopy'");
    unbinder.selfCopyView = view;
    view.setOnClickListener(new TaskOkApplyButtonListener3(this,target));
    // tvFind and btnSelect have no fields, so only their listeners are set. The view is kept in
    // the unbinder so the listener can be detached later.
    view = finder.findRequiredView(source, R.id.tvFind, "method 'onClick'");
    unbinder.findView = view;
    view.setOnClickListener(new TaskOkApplyButtonListener4(this,target));
    view = finder.findRequiredView(source, R.id.btnSelect, "method 'onClick'");
    unbinder.selectView = view;
    view.setOnClickListener(new TaskOkApplyButtonListener5(this,target));
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own ApplyUnbinder subclass.
   */
  protected ApplyUnbinder<T> createUnbinder(T target) {
    return new ApplyUnbinder<T>(target);
  }

  protected static class ApplyUnbinder<T extends TaskOkApplyActivity> implements Unbinder {
    private T target;

    View okButtonView;

    View cooperationAreaView;

    View selfCopyView;

    View findView;

    View selectView;

    protected ApplyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is nulled at the end of the first unbind, so a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. tvFind and btnSelect only lose
     * their listeners, because they have no fields.
     */
    protected void releaseFields(T target) {
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      okButtonView.setOnClickListener(null);
      target.btnOk = null;
      cooperationAreaView.setOnClickListener(null);
      target.cbCooperationArea = null;
      selfCopyView.setOnClickListener(null);
      target.cbSelfCopy = null;
      findView.setOnClickListener(null);
      selectView.setOnClickListener(null);
    }
  }
}
