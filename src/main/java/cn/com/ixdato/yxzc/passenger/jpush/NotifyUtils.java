/*
 * Builds and shows a local notification whose title and text come from the JPush bundle and whose
 * tap opens the given intent. postNotification derives one ID from the clock and uses it both as
 * the PendingIntent request code and as the notification ID. Separate posts therefore get separate
 * PendingIntents and do not replace each other unless they land on the same ID.
 */
package cn.com.ixdato.yxzc.passenger.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.com.ixdato.yxzc.passenger.R;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;

/**
 * 推送消息工具类
 */
public class NotifyUtils {
    /**
     * 获取消息的唯一ID（当前毫秒时间的后8位）
     */
    private static int getNotifyId(){
        String curTime = String.valueOf(System.currentTimeMillis());
        int length = curTime.length();
        // Keeps the last eight digits of the millisecond clock, which always fits in an int. A
        // time ending in 00012345 gives 12345, and the value repeats every 100,000,000 ms.
        curTime = curTime.substring(length-8, length);
        Logger.d("NotifyUtils --- getNotifyId()： id=" + curTime);
        return Integer.valueOf(curTime);
    }

    /**
     * 创建通知
     */
    private static Notification buildNotification(Context context, Intent intent, Bundle bundle, int notifyId){
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        long when = System.currentTimeMillis();
        // Create the notification
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(when)
                .setTicker(content)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
    /**
     * 发送通知
     */
    private static void showNotification(Context context, Notification notification, int notifyId){
        // Get an instance of the NotificationManager service
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Issue the notification with notification manager.
        mNotificationManager.notify(notifyId, notification);
    }

    /**
     * 通知消息
     */
    public static void postNotification(Context context, Bundle bundle, Intent intent){
        // Any failure while building or showing is logged and swallowed, so the calling receiver
        // keeps going.
        try {
            int notifyId = getNotifyId();
            Notification notification = buildNotification(context, intent, bundle, notifyId);
            showNotification(context, notification, notifyId);
        }catch (Exception e){Logger.d("NotifyUtils --- 出现异常！");}
    }
}
