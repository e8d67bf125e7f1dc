/*
 * Fills the four view fields of GoodsCommentListAdapter.Holder from a row view and returns an
 * Unbinder that sets them back to null. Lookups go through ButterKnife's Finder, which fails when
 * a required id is missing or has the wrong view type. The quoted field names appear in those
 * failure messages.
 */
package com.zenrovio.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class GoodsCommentListAdapter$Holder$$ViewBinder<T extends GoodsCommentListAdapter.Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of calls finds the view by id under source and then casts it to the field's
        // type. The same id is passed to both calls, so a failure names the right view.
        view = finder.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
        target.mIvUserPortrait = (ImageView) finder.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'mTvCommentDate'");
        target.mTvCommentDate = (TextView) finder.castView(view, R.id.tv_comment_date, "field 'mTvCommentDate'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
        target.mTvCommentContent = (TextView) finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends GoodsCommentListAdapter.Holder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call clears the views and sets target
            // to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.mIvUserPortrait = null;
            target.mTvUserName = null;
            target.mTvCommentDate = null;
            target.mTvCommentContent = null;
        }
    }
}
