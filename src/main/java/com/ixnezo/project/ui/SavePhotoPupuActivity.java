/*
 * Confirmation dialog, full width and as tall as its content, that asks whether to save a photo.
 * onCreate clears the static saveRequested flag. Save sets the flag, returns RESULT_OK and closes,
 * while Cancel or a tap on the outer layout closes with no result set. The caller reads the flag
 * afterwards, as PhotoViewActivity does for request code 1.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrovio.advertsplayer.R;

/**
 * 图片保存提示
 */
public class SavePhotoPupuActivity extends Activity implements View.OnClickListener {
	
	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, SavePhotoPupuActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SavePhotoPupuActivity.class);
		return intent;
	}
	
	public static boolean saveRequested;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_item_popu_save_photo);
		// Full width, with height fitted to content.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ButterKnife.bind(this);
		// Reset on every creation so a save chosen in an earlier showing does not carry over.
		saveRequested = false;
	}

	@Override
	@OnClick( {R.id.btnSave, R.id.btnCancel, com.example.youkedemo.R.id.pop_layout} )
	public void onClick(View v) {

		// btnCancel has no break, so it falls through to the pop_layout case and both simply
		// finish.
		switch (v.getId()) {
		// 点击取消按钮
		case R.id.btnCancel:

		//点击外部
		case com.example.youkedemo.R.id.pop_layout:
			finish();
			break;

		// 点击保存
		case R.id.btnSave:
			saveRequested = true;
			setResult(Activity.RESULT_OK);
			finish();
			break;
		}
	}

}
