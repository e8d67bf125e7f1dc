/*
 * Overloads for showing toasts. Each one resolves a resource id or format string into text and
 * then calls the CharSequence-and-length overload, which makes and shows the toast. A long
 * duration is used unless a length is given. The showToastOnMainThread method posts the work to
 * the main looper so it can be called from any thread.
 */
package com.torvero.yst.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

	public static void showToast(Context context, int resId) {
		showToast(context, context.getResources().getText(resId),
				Toast.LENGTH_LONG);
	}

	/**
	 * Java prefers a non-varargs match, so showToast(ctx, resId, someInt) lands here and treats
	 * the int as a toast length, not as a format argument.
	 */
	public static void showToast(Context context, int resId,
                                 int toastLength) {
		showToast(context, context.getResources().getText(resId), toastLength);
	}

	public static void showToast(Context context, CharSequence cs) {
		showToast(context, cs, Toast.LENGTH_LONG);
	}

	/**
	 * The resource string is used as a String.format pattern; the args must match its
	 * placeholders, or format throws IllegalFormatException.
	 */
	public static void showToast(Context context, int resId, Object... args) {
		showToast(context,
				String.format(context.getResources().getString(resId), args),
				Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, String format,
                                 Object... args) {
		showToast(context, String.format(format, args), Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, int resId,
                                 int toastLength, Object... args) {
		showToast(context,
				String.format(context.getResources().getString(resId), args),
				toastLength);
	}

	public static void showToast(Context context, String format,
                                 int toastLength, Object... args) {
		showToast(context, String.format(format, args), toastLength);
	}

	public static void showToast(Context context, CharSequence cs,
                                 int toastLength) {
		// Every other overload ends here; Toast.makeText needs to run on a thread with a Looper,
		// so background callers should use showToastOnMainThread.
		Toast.makeText(context, cs, toastLength).show();
	}
	
	public static void showToastOnMainThread(Context context, CharSequence cs) {
		// A new Handler on the main looper is created for each call and the toast is queued, so it
		// is shown asynchronously after this method returns.
		Handler handler = new Handler(Looper.getMainLooper());
	    handler.post(new ToastRunnable(context, cs));
	}
}
