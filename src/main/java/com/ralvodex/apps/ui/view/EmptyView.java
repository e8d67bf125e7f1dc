/*
 * An empty-state panel that inflates widget_empty_view into itself and caches its image, text,
 * progress bar and action button. Callers switch it between a loading spinner, a message with an
 * image, and an optional button. It is meant to be set as a list's empty view, so the list shows
 * it only while it has no items.
 */
package com.ralvodex.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnezo.R;

/**
 * 使用方法：listview.setEmptyView(emptyView);
 * 当列表无数据时，调用setEmptyText(String)来显示相应的界面。
 */
public class EmptyView extends FrameLayout {

	private TextView emptyText;
	private Button actionButton;
	private ProgressBar progressBar;
	private ImageView emptyImage;

	public EmptyView(Context context) {
		super(context);
		initView();
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Inflating with this view as root attaches the layout's children here. Calling it again would
	 * add a second copy and repoint the fields to the new children.
	 */
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_empty_view,
				this);
		emptyImage = (ImageView) findViewById(R.id.empty_image);
		emptyText = (TextView) findViewById(R.id.empty_text);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		actionButton = (Button) findViewById(R.id.empty_button);
	}

	/**
	 * Both branches clear the text and hide the image and button; only the spinner differs. After
	 * false, the panel stays blank until text or an image is set.
	 */
	public void setLoadingData(boolean isLoading) {
		emptyImage.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		if (isLoading) {
			progressBar.setVisibility(View.VISIBLE);
			setEmptyText("");
		} else {
			progressBar.setVisibility(View.GONE);
			setEmptyText("");
		}
	}
	
	public void setTextColor(int color) {
		emptyText.setTextColor(color);
	}
	
	public void setEmptyText(int resId) {
		// An unknown id throws Resources.NotFoundException.
		emptyText.setText(getContext().getString(resId));
	}

	public void setEmptyText(String value) {
		emptyText.setText(value);
	}

	public void setButtonBackground(int resId) {
		actionButton.setBackgroundResource(resId);
	}

	public void setButtonText(int resId) {
		actionButton.setText(resId);
	}

	public void setButtonText(String text) {
		actionButton.setText(text);
	}

	public void setButtonVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden button takes up no space.
		actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public ImageView getEmptyImage() {
		return emptyImage;
	}

	public void setEmptyImage(int resId) {
		// Showing the image also hides the spinner, so calling this after a load ends replaces the
		// progress indicator. The text stays as it was.
		emptyImage.setImageResource(resId);
		emptyImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public void setClickListener(View.OnClickListener onClickListener) {
		actionButton.setOnClickListener(onClickListener);
	}
}
