/*
 * Finds each of the dialog's seven views by id in source, casts it to the type of its field and
 * assigns it to the fragment. It then returns an unbinder that nulls those same fields. Binding
 * runs from the fragment's ButterKnife.bind call in onCreateView. The returned unbinder can clear
 * the fields only once.
 */
package com.zenrovio.shop.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;

public class DialogAppendixFragment$$ViewBinder<T extends DialogAppendixFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target from the start and is returned only after every required
        // view has been assigned.
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        // Each line requires the id to exist in source, and castView checks the view against the
        // field's declared type. The quoted text names the field in the error raised if either
        // step fails.
        target.mLlRootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'"), R.id.ll_root_view, "field 'mLlRootView'");
        target.mFlTitleContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_title_container, "field 'mFlTitleContainer'"), R.id.fl_title_container, "field 'mFlTitleContainer'");
        target.mFlTransparentDismiss = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_tansparent_dismiss, "field 'mFlTransparentDismiss'"), R.id.fl_tansparent_dismiss, "field 'mFlTransparentDismiss'");
        target.mFtvTitle = (FixedTextView) finder.castView((View) finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'"), R.id.ftv_title, "field 'mFtvTitle'");
        target.mSvContentContainer = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_content_container, "field 'mSvContentContainer'"), R.id.sv_content_container, "field 'mSvContentContainer'");
        target.mSbtnFunction = (Button) finder.castView((View) finder.findRequiredView(source, R.id.sbtn_function, "field 'mSbtnFunction'"), R.id.sbtn_function, "field 'mSbtnFunction'");
        target.mIvDismissBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dismiss_btn, "field 'mIvDismissBtn'"), R.id.iv_dismiss_btn, "field 'mIvDismissBtn'");

        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder whose clearViews also handles its
     * own fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends DialogAppendixFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // Dropping the reference means this unbinder no longer keeps the fragment reachable.
            target = null;
        }

        /**
         * Nulls exactly the seven fields that bind assigns; a field added to bind must also be
         * cleared here.
         */
        protected void clearViews(T target) {
            target.mLlRootView = null;
            target.mFlTitleContainer = null;
            target.mFlTransparentDismiss = null;
            target.mFtvTitle = null;
            target.mSvContentContainer = null;
            target.mSbtnFunction = null;
            target.mIvDismissBtn = null;
        }
    }
}
