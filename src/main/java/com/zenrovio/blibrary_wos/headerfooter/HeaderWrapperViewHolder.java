package com.zenrovio.blibrary_wos.headerfooter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for one header view of HeaderFooterWrapper, with no bind logic.
 */
class HeaderWrapperViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterWrapper adapter;

    HeaderWrapperViewHolder(HeaderFooterWrapper adapter, View view){
        super(view);
        this.adapter = adapter;
    }
}
