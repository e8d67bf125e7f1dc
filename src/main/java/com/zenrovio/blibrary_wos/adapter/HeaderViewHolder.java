/*
 * Holds one header view for HeaderFooterAdapter; bind is empty because headers carry no list data
 * and bindHolder never binds them.
 */
package com.zenrovio.blibrary_wos.adapter;

import android.view.View;

import com.zenrovio.blibrary_wos.holder.BaseViewHolder;

class HeaderViewHolder extends BaseViewHolder {
    final HeaderFooterAdapter adapter;

    HeaderViewHolder(HeaderFooterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
    @Override
    public void bind(Object data, int position) {

    }
}
