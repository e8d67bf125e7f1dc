/*
 * Shows a snackbar on the given view that describes a request failure by its exception type. It
 * returns the snackbar so the caller can dismiss it later; with no view it shows nothing and
 * returns null.
 */
package com.zenrovio.shop.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * snackbar相关工具类
 */
public class ErrorSnackbar {
    public static Snackbar showErrorSnackbar(Throwable e, View parentView, View.OnClickListener clickListener) {
        if (parentView == null) {
            return null;
        }
        Snackbar snackbar;
        // Connection and timeout failures stay on screen until acted on and offer a retry through
        // the caller's listener. The two JSON cases below are short notices with no action.
        if (e instanceof ConnectException) {
            snackbar = Snackbar.make(parentView, "网络异常,请检查网络连接.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("重试", clickListener);
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            snackbar = Snackbar.make(parentView, "连接超时,请检查网络状态", Snackbar.LENGTH_INDEFINITE)
                    .setAction("重试", clickListener);
        } else if (e instanceof JsonSyntaxException && e.getMessage().contains("but was")) {
            snackbar = Snackbar.make(parentView, "暂时没有数据", Snackbar.LENGTH_SHORT);
        } else if (e instanceof MalformedJsonException) {
            snackbar = Snackbar.make(parentView, "服务器升级中...", Snackbar.LENGTH_SHORT);
        } else {
            // Any other error stays up with its message and a confirm action whose listener does
            // nothing, so tapping it only dismisses the bar.
            snackbar = Snackbar.make(parentView, "遇到了一些问题(" + e.getMessage() + ")",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("确定", new EmptyClickListener());
        }
        snackbar.show();
        return snackbar;
    }
}
