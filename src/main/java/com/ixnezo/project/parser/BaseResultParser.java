/*
 * Common base for the response parsers: it holds the context and the display flags, shows a
 * loading dialog between start and stop when asked, turns the "result"/"msg" envelope into a
 * NetMessage with toasts, and hands out the "info" value.
 */
package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.ixnezo.net.NetMessage;
import com.ixnezo.net.NetRequest;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.util.LogOut;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.dialog.DialogHelper;
import com.zenrovio.blibrary_wos.dialog.LoadingDialog;
import com.zenrovio.blibrary_wos.util.ToastUtils;

import org.json.JSONObject;

/**解析基类*/
public abstract class BaseResultParser<T> extends NetRequest<T>{

	protected Context context;//上下文,用来显示对话框
	protected boolean showError = true;//是否弹出失败信息
	protected boolean showSuccess = true;//是否弹出成功信息
	protected boolean manageHandle;//是否显示加载对话框
	/**
	 * Set only in start when manageHandle is true, and stop dismisses it, so start must have run
	 * before stop.
	 */
	private LoadingDialog handle;
	
	/**
	 * Quiet form that shows no error toast, no success toast and no loading dialog.
	 */
	public BaseResultParser(Context context,ResultCallback<T> callback) {
		this(context, callback, false, false, false);
	}
	
	public BaseResultParser(Context context, ResultCallback<T> callback, boolean showError,
			boolean showSuccess, boolean manageHandle) {
		super(callback);
		this.context = context;
		this.showError = showError;
		this.showSuccess = showSuccess;
		this.manageHandle = manageHandle;
	}
	
	@Override
	public void start() {
		super.start();
		if(manageHandle){
			handle = DialogHelper.createLoadingDialog(context);
			handle.show();
		}
	}
	
	@Override
	public void stop() {
		super.stop();
		if(manageHandle){
			handle.dismiss();
		}
	}

	/**解析返回的结果状态和提示信息*/
	@Override
	public NetMessage parseBaseMessage(String result) {
		String success = "";//存储结果状态
		String msg = "";//存储消息提示
		NetMessage message = new NetMessage();
		try {
			JSONObject obj = new JSONObject(result);//JSON解析
			success = obj.optString("result");
			msg = obj.optString("msg");
			// Only the exact text "succ" counts as success, and optString gives "" for a missing
			// key, so a reply without "result" counts as a failure.
			message.success = "succ".equals(success);
			message.msg = msg;
			if(!message.success){
				if(message.msg != null && showError){
					ToastUtils.showText(context,message.msg);
				}
				if(message.errorDesc != null){
					LogOut.d("error_desc:", message.errorDesc);
				}
			}else {
				// Success toasts also need a non-empty msg, so {"result":"succ","msg":""} shows
				// nothing.
				if(showSuccess && !TextUtils.isEmpty(msg)){
					ToastUtils.showText(context,msg);
				}
			}
		} catch (Exception e) {
			// Text that is not a JSON object lands here and is toasted even when showError is
			// false.
			e.printStackTrace();
			message.success = false;
			msg = "服务器返回数据异常";
			message.msg = msg;
			message.errorDetail = e.toString();
			LogOut.e("getBaseNetMessage", e.toString());
			ToastUtils.showText(context,msg);
		}
		return message;
	}

	@Override
	public Object parseData(String result) {
		Object data = null;
		try {
			JSONObject obj = new JSONObject(result);
			// opt hands back the raw value (an object, array, string or number), while a missing
			// "info" or unparseable text gives null.
			data = obj.opt("info");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	public void onError(Throwable ex, String message) {
		super.onError(ex, message);
		ToastUtils.showTextRes(context, R.string.error_net_connet);
	}
}
