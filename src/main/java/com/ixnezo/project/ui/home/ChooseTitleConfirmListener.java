/*
 * Confirm-button handler for ChooseTitleActivity: a non-empty input goes back to the caller as the
 * "title" extra with RESULT_OK and the activity finishes, while an empty input shows a toast
 * chosen by the activity's type.
 */
package com.ixnezo.project.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenrovio.blibrary_wos.util.ToastUtils;

class ChooseTitleConfirmListener implements View.OnClickListener {
  final ChooseTitleActivity activity;

  ChooseTitleConfirmListener(ChooseTitleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    String s = activity.edInput.getText().toString();
    if (!TextUtils.isEmpty(s)) {
      Intent intent = new Intent();
      // For type "4" one trailing dot is stripped, e.g. "12." becomes "12"; every other type
      // passes the text unchanged.
      intent.putExtra("title", "4".equals(activity.type) && s.endsWith(".") ? s.substring(0,
          s.length() - 1) : s);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      String tip = null;
      if ("1".equals(activity.type)) {
        tip = "标题不能为空！";
      } else if ("2".equals(activity.type)) {
        tip = "必须输入人数！";
      } else if ("3".equals(activity.type)) {
        tip = "必须输入持续粘贴的天数！";
      } else if ("4".equals(activity.type)) {
        tip = "请输入完成任务后支付的报酬！";
      }
      // Types other than "1" to "4" leave tip null, so an empty input then shows nothing.
      if (!TextUtils.isEmpty(tip))
        ToastUtils.showText(activity.context, tip);
    }
  }
}
