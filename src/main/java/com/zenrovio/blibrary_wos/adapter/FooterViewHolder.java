/*
 * Holds one footer view for HeaderFooterAdapter; bind is empty because footers carry no list data
 * and bindHolder never binds them.
 */
package com.zenrovio.blibrary_wos.adapter;

import android.view.View;

import com.zenrovio.blibrary_wos.holder.BaseViewHolder;

class FooterViewHolder extends BaseViewHolder {
    final HeaderFooterAdapter adapter;

    FooterViewHolder(HeaderFooterAdapter adapter, View view){
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bind(Object data, int position) {

    }
}
