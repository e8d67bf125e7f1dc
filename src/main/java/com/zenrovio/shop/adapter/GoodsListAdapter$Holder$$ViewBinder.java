/*
 * Fills the four view fields of GoodsListAdapter.Holder from a row view, including the
 * FixedTextView price and the LinearLayout root, and returns an Unbinder that sets them back to
 * null. A missing id, or a view of another type, makes the Finder fail with the quoted field name
 * in its message.
 */
package com.zenrovio.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.text.FixedTextView;

public class GoodsListAdapter$Holder$$ViewBinder<T extends GoodsListAdapter.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_photo, "field 'mIvGoodsPhoto'");
        target.mIvGoodsPhoto = (ImageView) finder.castView(view, R.id.iv_goods_photo, "field 'mIvGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
        view = finder.findRequiredView(source, R.id.ftv_goods_price, "field 'mFtvGoodsPrice'");
        target.mFtvGoodsPrice = (FixedTextView) finder.castView(view, R.id.ftv_goods_price, "field 'mFtvGoodsPrice'");
        // ll_root_view is looked up like the others. GoodsListAdapter later reads its layout
        // params and sets its click listener.
        view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
        target.mLlRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends GoodsListAdapter.Holder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once only. The first call clears the fields and drops target, and
            // any later call throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Only the holder's fields are nulled here; the views themselves are left unchanged.
         */
        protected void clearViews(T target) {
            target.mIvGoodsPhoto = null;
            target.mTvGoodsName = null;
            target.mFtvGoodsPrice = null;
            target.mLlRootView = null;
        }
    }
}
