/*
 * Lists ItemDisplay entries with one text row each, built from pub_item_text_display.
 */
package com.ixnezo.project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnezo.project.base.BaseListAdapter;
import com.ixnezo.project.base.ViewBinder2;
import com.ixnezo.project.bean.ItemDisplay;
import com.zenrovio.advertsplayer.R;

/**
 * The choosers' list: one row per item, showing its display name.
 */
public class TextDisplayAdapter extends BaseListAdapter<ItemDisplay> {

	public TextDisplayAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewBinder2<ItemDisplay> createHolder() {
		// Each holder finds tvName once in initViews and writes getDisplayName() into it on every
		// bind; the item id is not shown.
		return new ViewBinder2<ItemDisplay>() {
			TextView tvName;

			@Override
			public void initViews(View rootView) {
				tvName = (TextView) rootView.findViewById(R.id.tvName);
			}

			@Override
			public void bindItem(ItemDisplay item, int position) {
				tvName.setText(item.getDisplayName());
			}
		};
	}

	@Override
	protected int getLayoutResId() {
		// This layout must contain a view with id tvName, or initViews finds nothing and bindItem
		// fails.
		return R.layout.pub_item_text_display;
	}
}
