/*
 * Builds and posts status-bar notifications whose tap opens a given Intent, and cancels them by
 * id. One shared instance is kept, and showNotification sets sound, vibration, auto-cancel and the
 * notification id.
 */
package com.torvero.android.yst.ui.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.torvero.yst.util.ResourceUtils;

public class NotificationHelper {

    /**
     * Id used when showNotification receives a code of zero or less, so such notifications replace
     * one another.
     */
    public static int DEFAULT_NOTIFY_ID = 1101;

    private Context context;
    private NotificationManager notificationManager;

    private static NotificationHelper instance;

    /**
     * The first caller's context is kept, and contexts passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancelAll() {
        notificationManager.cancelAll();
    }

    public void cancel(int notifyid) {
        notificationManager.cancel(notifyid);
    }

    /**
     * 显示通知气泡
     *
     * @param intent     用来实现显示实际内容的intent
     * @param notifyText 通知的文本内容
     * @param title      显示的通知标题名称
     * @param needSound  是否需要音效
     * @param needVibrate 是否需要振动
     * @param notifycode  通知的id编号,方便取消时用
     */
    public void showNotification(Intent intent, String notifyText, String title, boolean needSound, boolean needVibrate, int notifycode) {
        long when = System.currentTimeMillis();
        Notification notification = new Notification(ResourceUtils.getDrawableId(context,"yst_app_noti_icon"), notifyText, when);
        if (needSound) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }

        if (needVibrate) {
            // The pattern in milliseconds is wait 0, vibrate 100, pause 200, vibrate 300.
            notification.vibrate = new long[]{0, 100, 200, 300};
            // Clearing the default vibrate bit lets the custom pattern apply instead.
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
        }

        // 在通知栏上点击此通知后自动清除此通知
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // A positive code becomes both the notification id and the PendingIntent request code, so
        // each code gets its own slot and can be cancelled alone.
        if (notifycode > 0) {
            // Using notifycode as the request code gives each code its own PendingIntent, so the
            // extras of one notification do not replace those of another still shown.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notifycode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, title, notifyText, contentIntent);
            notificationManager.notify(notifycode, notification);
        } else {
            // Codes of zero or less share request code 0 and id DEFAULT_NOTIFY_ID, so each new one
            // replaces the last one shown and updates its intent extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, title, notifyText, contentIntent);
            notificationManager.notify(DEFAULT_NOTIFY_ID, notification);
        }
    }

}
