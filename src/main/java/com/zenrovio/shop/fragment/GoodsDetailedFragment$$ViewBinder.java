/*
 * Connects the nine views of a GoodsDetailedFragment to its layout and clears them again. bind
 * looks up each view by id in the source, casts it into the matching field of the target and
 * returns an unbinder holding that target. unbind nulls all nine fields and then drops the target.
 */
package com.zenrovio.shop.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

public class GoodsDetailedFragment$$ViewBinder<T extends GoodsDetailedFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GoodsDetailedFragment$$ViewBinder.GoodsDetailedUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is a required one, so a layout missing any of these ids makes the bind fail
    // instead of leaving a null field.
    target.mCbCollection = finder.castView(finder.findRequiredView(source, R.id.cb_collection, "field 'mCbCollection'"), R.id.cb_collection, "field 'mCbCollection'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    target.mLoopBanner = finder.castView(finder.findRequiredView(source, R.id.loop_banner, "field 'mLoopBanner'"), R.id.loop_banner, "field 'mLoopBanner'");
    target.mFtvGoodsName = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_name, "field 'mFtvGoodsName'"), R.id.ftv_goods_name, "field 'mFtvGoodsName'");
    target.mFtvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_price, "field 'mFtvGoodsPrice'"), R.id.ftv_goods_price, "field 'mFtvGoodsPrice'");
    target.mApGoodsAmount = finder.castView(finder.findRequiredView(source, R.id.amount_picker_count, "field 'mApGoodsAmount'"), R.id.amount_picker_count, "field 'mApGoodsAmount'");
    target.mFtvGoodsAggregate = finder.castView(finder.findRequiredView(source, R.id.ftv_goods_aggregate, "field 'mFtvGoodsAggregate'"), R.id.ftv_goods_aggregate, "field 'mFtvGoodsAggregate'");
    target.mBlbtnViewComments = finder.castView(finder.findRequiredView(source, R.id.blbtn_view_comments, "field 'mBlbtnViewComments'"), R.id.blbtn_view_comments, "field 'mBlbtnViewComments'");
    target.mBtnBuy = finder.castView(finder.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy'"), R.id.btn_buy, "field 'mBtnBuy'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected GoodsDetailedFragment$$ViewBinder.GoodsDetailedUnbinder<T> createUnbinder(T target) {
    return new GoodsDetailedFragment$$ViewBinder.GoodsDetailedUnbinder<T>(target);
  }

  protected static class GoodsDetailedUnbinder<T extends GoodsDetailedFragment> implements Unbinder {
    private T target;

    protected GoodsDetailedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the target is cleared after the first call.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      T target = this.target;
      unbindFields(target);
      this.target = null;
    }

    /**
     * Mirrors bind field for field; a new bound view needs a line both here and in bind.
     */
    protected void unbindFields(T target) {
      target.mCbCollection = null;
      target.mWebView = null;
      target.mLoopBanner = null;
      target.mFtvGoodsName = null;
      target.mFtvGoodsPrice = null;
      target.mApGoodsAmount = null;
      target.mFtvGoodsAggregate = null;
      target.mBlbtnViewComments = null;
      target.mBtnBuy = null;
    }
  }
}
