/*
 * Fills the six view fields of MyCollectionListAdapter.Holder: the SwipeLayout, its delete button,
 * the photo and three FixedTextView labels. It returns an Unbinder that nulls them again. Each
 * lookup requires the id to exist under source and the view to match the field type; otherwise the
 * Finder fails and names the quoted field.
 */
package com.zenrovio.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;

public class MyCollectionListAdapter$Holder$$ViewBinder<T extends MyCollectionListAdapter.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The swipe layout and the delete button are bound here together. The holder later
        // registers the button as the right-edge drag view of this layout, so both ids must be
        // present in the row.
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'");
        target.mSwipeLayout = (SwipeLayout) finder.castView(view, R.id.swipe_layout, "field 'mSwipeLayout'");
        view = finder.findRequiredView(source, R.id.iv_delete_btn, "field 'mIvDeleteBtn'");
        target.mIvDeleteBtn = (ImageView) finder.castView(view, R.id.iv_delete_btn, "field 'mIvDeleteBtn'");
        view = finder.findRequiredView(source, R.id.iv_collection_photo, "field 'mIvCollectionPhoto'");
        target.mIvCollectionPhoto = (ImageView) finder.castView(view, R.id.iv_collection_photo, "field 'mIvCollectionPhoto'");
        view = finder.findRequiredView(source, R.id.ftv_collection_name, "field 'mFtvCollectionName'");
        target.mFtvCollectionName = (FixedTextView) finder.castView(view, R.id.ftv_collection_name, "field 'mFtvCollectionName'");
        view = finder.findRequiredView(source, R.id.ftv_collection_price, "field 'mFtvCollectionPrice'");
        target.mFtvCollectionPrice = (FixedTextView) finder.castView(view, R.id.ftv_collection_price, "field 'mFtvCollectionPrice'");
        view = finder.findRequiredView(source, R.id.ftv_collection_date, "field 'mFtvCollectionDate'");
        target.mFtvCollectionDate = (FixedTextView) finder.castView(view, R.id.ftv_collection_date, "field 'mFtvCollectionDate'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends MyCollectionListAdapter.Holder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice. After the first call target is null, so a second
            // call throws instead of touching a released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, in the same order.
         */
        protected void clearViews(T target) {
            target.mSwipeLayout = null;
            target.mIvDeleteBtn = null;
            target.mIvCollectionPhoto = null;
            target.mFtvCollectionName = null;
            target.mFtvCollectionPrice = null;
            target.mFtvCollectionDate = null;
        }
    }
}
