package com.zenrovio.blibrary_wos.headerfooter;

import android.support.v7.widget.RecyclerView;

import com.zenrovio.blibrary_wos.adapter.HeaderFooterAdapter;
import android.view.View;

/**
 * Plain holder for one footer view of HeaderFooterAdapter, with no bind logic.
 */
class FooterWrapperViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterAdapter adapter;

    FooterWrapperViewHolder(HeaderFooterAdapter adapter, View view){
        super(view);
        this.adapter = adapter;
    }
}
