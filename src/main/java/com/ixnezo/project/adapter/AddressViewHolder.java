/*
 * Fills one address row: initViews caches the row's views once, and bindItem then writes an
 * Address into them. bindItem also attaches fresh click handlers for the checkbox, the edit and
 * delete buttons and the whole row. The holder keeps its AddressAdapter so bindItem and the
 * listeners can reach the adapter's helpers.
 */
package com.ixnezo.project.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.Address;
import com.zenrovio.advertsplayer.R;

class AddressViewHolder extends ViewBinder2<Address> {

    private TextView nameView;
    private TextView detailView;
    private TextView phoneView;
    CheckBox defaultCheck;
    private View editButton;
    private View deleteButton;

    private View itemView;

    final AddressAdapter adapter;

    AddressViewHolder(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bindItem(Address item, final int position) {
        nameView.setText(item.name);

        // The four region parts are joined with no separator between them, and each is first
        // passed through the adapter's emptyIfNull.
        String detail = adapter.emptyIfNull(item.sheng) + adapter.emptyIfNull(item.shi) + adapter.emptyIfNull(item.qu) + adapter.emptyIfNull(item.xiaoqu);
        detailView.setText(detail);
        phoneView.setText(item.tel);

        // Calling equals on the literal keeps a null home field from throwing; the box is just
        // left unchecked.
        defaultCheck.setChecked("1".equals(item.home));
        // New listeners are made on each bind so they capture this row's position and item rather
        // than those of a recycled row.
        defaultCheck.setOnClickListener(new AddressSelectListener(this, position, item));

        editButton.setOnClickListener(new AddressEditListener(this, position, item));

        deleteButton.setOnClickListener(new AddressDeleteListener(this, item, position));

        itemView.setOnClickListener(new AddressDefaultListener(this, position, item));
    }

    @Override
    public void initViews(View view) {
        itemView = view;
        nameView = (TextView) view.findViewById(R.id.tv_item_address_personName);
        detailView = (TextView) view.findViewById(R.id.tv_item_address_detail);
        phoneView = (TextView) view.findViewById(R.id.tv_item_address_personIphone);
        defaultCheck = (CheckBox) view.findViewById(R.id.cb_address);
        editButton = view.findViewById(R.id.btn_edit);
        deleteButton = view.findViewById(com.example.youkedemo.R.id.btn_del);
    }
}
