/*
 * Connects an AddTaskActivity to its inflated layout through Butter Knife's Finder. bind looks up
 * eleven views by resource id, stores nine of them in the activity's fields, and gives eight of
 * them a click listener that forwards to the activity's onClick. The returned ViewUnbinder keeps
 * those eight clickable views so that unbind can later remove their listeners and null the
 * activity's fields. Call bind once per layout and unbind at most once afterwards, because a
 * second unbind throws.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class AddTaskActivity$$ViewBinder<T extends AddTaskActivity> implements ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from source, using the quoted description in
   * its message, so a layout missing any of these views fails here rather than later with a null
   * field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is attached.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.tvApplyEndDate = finder.castView(finder.findRequiredView(source, R.id.tvApplyEndDate, "field 'tvApplyEndDate'"), R.id.tvApplyEndDate, "field 'tvApplyEndDate'");
    target.tvPutUpStartDate = finder.castView(finder.findRequiredView(source, R.id.tvPutUpStartDate, "field 'tvPutUpStartDate'"), R.id.tvPutUpStartDate, "field 'tvPutUpStartDate'");
    target.tvShowHint = finder.castView(finder.findRequiredView(source, R.id.tvShowHint, "field 'tvShowHint'"), R.id.tvShowHint, "field 'tvShowHint'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.edAdvertising, "field 'edAdvertising' and method 'onClick'");
    target.edAdvertising = finder.castView(view, R.id.edAdvertising, "field 'edAdvertising'");
    unbinder.advertisingView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks and then hands the clicked view
    // to target.onClick, where the activity switches on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edMinPersonNum, "field 'edMinPersonNum' and method 'onClick'");
    target.edMinPersonNum = finder.castView(view, R.id.edMinPersonNum, "field 'edMinPersonNum'");
    unbinder.minPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edMaxPersonNum, "field 'edMaxPersonNum' and method 'onClick'");
    target.edMaxPersonNum = finder.castView(view, R.id.edMaxPersonNum, "field 'edMaxPersonNum'");
    unbinder.maxPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edSeveralDays, "field 'edSeveralDays' and method 'onClick'");
    target.edSeveralDays = finder.castView(view, R.id.edSeveralDays, "field 'edSeveralDays'");
    unbinder.severalDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edReward, "field 'edReward' and method 'onClick'");
    target.edReward = finder.castView(view, R.id.edReward, "field 'edReward'");
    unbinder.rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.igvShow, "field 'igvShow' and method 'onClick'");
    target.igvShow = finder.castView(view, R.id.igvShow, "field 'igvShow'");
    unbinder.showImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two date layouts have no field on the activity and are looked up only to receive the
    // click listener, so the unbinder's reference is the only place they are kept.
    view = finder.findRequiredView(source, R.id.layoutApplyEndDate, "method 'onClick'");
    unbinder.applyEndDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPutUpStartDate, "method 'onClick'");
    unbinder.putUpStartDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caller must keep this unbinder to undo the listeners and fields set above.
    return unbinder;
  }

  /**
   * Protected hook so a subclass of this binder can return its own ViewUnbinder subclass that
   * resets more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus every view that received a listener, because two
   * of those views are not reachable through the activity's fields.
   */
  protected static class ViewUnbinder<T extends AddTaskActivity> implements Unbinder {
    private T target;

    View advertisingView;

    View minPersonNumView;

    View maxPersonNumView;

    View severalDaysView;

    View rewardView;

    View showImageView;

    View applyEndDateLayout;

    View putUpStartDateLayout;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target marks the bindings as released; a second call then fails the null check and
     * throws instead of resetting twice.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      resetFields(target);
      target = null;
    }

    /**
     * The three text views got no listener, so only their fields are nulled; each clickable view
     * has its listener removed through the stored reference before its field is nulled.
     */
    protected void resetFields(T target) {
      target.tvApplyEndDate = null;

      target.tvPutUpStartDate = null;

      target.tvShowHint = null;

      advertisingView.setOnClickListener(null);
      target.edAdvertising = null;

      minPersonNumView.setOnClickListener(null);
      target.edMinPersonNum = null;

      maxPersonNumView.setOnClickListener(null);
      target.edMaxPersonNum = null;

      severalDaysView.setOnClickListener(null);
      target.edSeveralDays = null;

      rewardView.setOnClickListener(null);
      target.edReward = null;

      showImageView.setOnClickListener(null);
      target.igvShow = null;


      // The two date layouts only need their listeners removed, since bind assigned them to no
      // activity field.
      applyEndDateLayout.setOnClickListener(null);

      putUpStartDateLayout.setOnClickListener(null);
    }
  }
}
