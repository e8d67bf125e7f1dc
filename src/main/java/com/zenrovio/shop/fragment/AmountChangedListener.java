/*
 * Recomputes the total shown on the goods detail fragment whenever the amount picker changes.
 */
package com.zenrovio.shop.fragment;

import com.zenrovio.blibrary_wos.AmountPickerView;

import java.math.BigDecimal;

class AmountChangedListener implements AmountPickerView.OnAmountChangedListener {
    final GoodsDetailedFragment fragment;

    AmountChangedListener(GoodsDetailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAmountChanged(int amount) {
        // The displayed price text is parsed, so it must be a plain decimal number or the
        // BigDecimal constructor throws.
        BigDecimal price = new BigDecimal(fragment.mFtvGoodsPrice.getVariedText().toString());
        // BigDecimal keeps prices exact: a price of 19.90 with amount 3 displays 59.70.
        BigDecimal aggregate = price.multiply(new BigDecimal(fragment.mApGoodsAmount.getAmount()));
        fragment.mFtvGoodsAggregate.setText(aggregate.toString());
    }
}
