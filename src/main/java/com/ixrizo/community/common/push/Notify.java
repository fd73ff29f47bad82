/*
 * Posts and clears system notifications. The first notifcation overload takes its title from a
 * string resource, builds the ticker as title plus message, and delegates to the second. The
 * second wraps the intent in a broadcast PendingIntent and shows an auto-cancelling notification
 * with default sound, vibration and lights.
 */
package com.ixrizo.community.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixrizo.community.R;

import java.util.Random;

public class Notify {

    private static int MessageID = 0;

    public void notifcation(Context context, String messageString,
                            Intent intent, int item, String constants_push_msg) {
        String messageTitle = context.getString(item);
        String tickerText = messageTitle + " " + messageString;
        notifcation(context, tickerText, messageTitle, messageString, intent,
                constants_push_msg);
    }

    public void notifcation(Context context, String tickerText,
                            String messageTitle, String messageString, Intent intent,
                            String intentdata) {

        // A fresh random id, seeded from nanoTime, serves as both the PendingIntent request code
        // and the notification id. New notifications therefore do not replace earlier ones, and
        // FLAG_UPDATE_CURRENT only updates an intent that shares the same code.
        int notifyId = new Random(
                System.nanoTime()).nextInt();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String ns = Context.NOTIFICATION_SERVICE;

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(ns);

        long when = System.currentTimeMillis(); // notification time

        Notification.Builder notificationCompat = new Notification.Builder(context);
        Notification notification = notificationCompat.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(messageTitle)
                .setContentText(messageString)
                .setTicker(tickerText)
                .setWhen(when)
                .setSmallIcon(R.mipmap.ic_launcher) // the status icon
                .setContentIntent(pendingIntent).build();
        mNotificationManager.notify(notifyId, notification);
    }

    public void cancelNotify(Context context) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(ns);
        // cancelAll removes every notification this app has posted, not only the ones posted
        // through this class.
        mNotificationManager.cancelAll();

    }

}
