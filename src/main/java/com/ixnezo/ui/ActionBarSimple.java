/*
 * A bare RelativeLayout that can serve as a click listener; it builds no children and its onClick
 * has an empty body.
 */
package com.ixnezo.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 自定义ActionBarSimple
 * ActionBar简化类
 */
public class ActionBarSimple extends RelativeLayout implements View.OnClickListener {

	public ActionBarSimple(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
	}

}
