/*
 * Screen for changing the user's nickname. Pressing OK runs a check and, if it passes, sends the
 * text through userApi.updateNickname. Empty text is refused, and so is text that
 * StringUtil.isConSpeCharacters flags.
 */
package com.ixnezo.project.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnezo.project.base.BaseActivity;
import com.ixnezo.util.StringUtil;
import com.zenrovio.advertsplayer.R;

@SuppressLint("InflateParams")
public class ModifyNikeNameActivity extends BaseActivity {

	@BindView(R.id.ed_nikename) EditText ed_nikename;

	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, ModifyNikeNameActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected View createContentView() {
		return getLayoutInflater().inflate(R.layout.user_activity_modify_nikename, null);
	}
	
	@Override
	protected void initView() {
		// Fills ed_nikename, so it must run before the OK handler reads the field.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.btnOk})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnOk:
			initHelpers();
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initParams() {
		actionBarTitle.setText("修改昵称");
	}

	/**
	 * 提交修改的昵称
	 */
	private void initHelpers(){

		// The text is not trimmed, so spaces count as content for the empty check.
		String input = ed_nikename.getText().toString();
		if(TextUtils.isEmpty(input)){
			showToast("昵称不能为空！");
		}else if(StringUtil.isConSpeCharacters(input)){
			showToast("昵称不合法，只能输入汉字、字母、数字、下划线！");
		}else{
			// The submitted text is also handed to the save callback along with this activity.
			userApi.updateNickname(input,
					new ModifyNikeNameSaveCallback(this,input));
		}
	}

}
