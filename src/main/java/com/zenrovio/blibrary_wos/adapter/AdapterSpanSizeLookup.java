/*
 * Gives GridLayoutManager the span of each adapter position: header and footer rows take the whole
 * row, and item rows follow the lookup installed before this one, or take one span.
 */
package com.zenrovio.blibrary_wos.adapter;

import android.support.v7.widget.GridLayoutManager;

class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HeaderFooterAdapter adapter;
    final GridLayoutManager manager;
    final GridLayoutManager.SpanSizeLookup delegate;

    AdapterSpanSizeLookup(HeaderFooterAdapter adapter, GridLayoutManager manager,
                               GridLayoutManager.SpanSizeLookup delegate) {
        super();
        this.adapter = adapter;
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        // Header and footer view types are keys in the adapter's sparse arrays. Item rows get the
        // base adapter's type 0, which is no key in either array.
        int viewType = adapter.getItemViewType(position);
        if (adapter.headerViews.get(viewType) != null) {
            return manager.getSpanCount();
        } else if (adapter.footerViews.get(viewType) != null) {
            return manager.getSpanCount();
        } else if (delegate != null) {
            return delegate.getSpanSize(position);
        }
        return 1;
    }
}
