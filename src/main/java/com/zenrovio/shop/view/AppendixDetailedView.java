/*
 * Holds one file bean from an order's details and shows it as a tappable row at least 44 dp high.
 * On a tap it copies the type, description and thumbnail into the order-list file bean that
 * DialogAppendixFragment.newInstance takes, and shows that dialog with the row's text.
 */
package com.zenrovio.shop.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenrovio.shop.bean.MyOrderListData;
import com.zenrovio.shop.bean.OrderDetailedData;
import com.zenrovio.shop.fragment.dialog.DialogAppendixFragment;

/**
 * One attachment row of an order, "附件n"; a tap opens the attachment in DialogAppendixFragment.
 */
public class AppendixDetailedView extends TextView implements View.OnClickListener {
    private final OrderDetailedData.InfoBean.FilesBean file;

    public AppendixDetailedView(Context context, OrderDetailedData.InfoBean.FilesBean file, int number) {
        super(context);
        this.file = file;
        setText("附件" + number);
        setGravity(Gravity.CENTER_VERTICAL);
        // This converts dp to pixels: at density 3.0 the minimum height is 132 px. The padding on
        // the next line is in raw pixels.
        setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
        setPadding(24, 0, 24, 0);
        setBackgroundColor(0xFFFFFFFF);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cast needs the row to have been built with a FragmentActivity context; any other
        // context throws ClassCastException when the row is tapped.
        DialogAppendixFragment.newInstance(
                new MyOrderListData.InfoBean.FilesBean(file.getType(), file.getDes(), file.getThumImage()),
                getText().toString())
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "appendix");
    }
}
