package com.zenrovio.blibrary_wos.headerfooter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for one footer view of HeaderFooterWrapper, with no bind logic.
 */
class FooterWrapperViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterWrapper adapter;

    FooterWrapperViewHolder(HeaderFooterWrapper adapter, View view){
        super(view);
        this.adapter = adapter;
    }
}
