/*
 * Receives Firebase Cloud Messaging messages and turns each one that has a non-empty data map into
 * a high-priority system notification. onMessageReceived reads the title, body and type keys and
 * builds the notification on the channel from getChannelId. It then asks createPendingIntent for
 * the tap action that matches the type, registers the channel on Android 8.0 and later, and posts
 * the notification. Failures are caught and printed rather than thrown.
 */
package com.torvozo.apmc.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.activities.SplashActivity;

import app.service.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushNotificationService extends FirebaseMessagingService {

    // Builds and shows a notification from the incoming message's data payload
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            if (remoteMessage != null) {
                // Time-based id so consecutive notifications do not replace each other
                int notificationId = 0;
                try {
                    // The pattern gives day, hour, minute and second as eight digits, and the
                    // largest, 31235959, fits in an int. Ids repeat each month, two messages in
                    // the same second share an id so the later one replaces the earlier, and a
                    // failed parse leaves the id at 0.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);
                    notificationId = Integer.parseInt(simpleDateFormat.format(new Date()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                    // Keys that are absent or rejected by ServiceHelper.isValid leave empty
                    // strings, so the notification shows a blank title or body, and an empty type
                    // sends the tap to SplashActivity.
                    String title = "";
                    String body = "";
                    String actionType = "";
                    if (remoteMessage.getData().containsKey("title") && ServiceHelper.isValid(remoteMessage.getData().get("title"))) {
                        title = remoteMessage.getData().get("title");
                    }
                    if (remoteMessage.getData().containsKey("body") && ServiceHelper.isValid(remoteMessage.getData().get("body"))) {
                        body = remoteMessage.getData().get("body");
                    }

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getChannelId());
                    notificationBuilder.setSmallIcon(R.mipmap.ic_app_notification);
                    notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    notificationBuilder.setContentTitle(title);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    // The body goes into both the collapsed text and the big-text style, so a long
                    // body can be read in full when the notification is expanded.
                    style.bigText(body);
                    notificationBuilder.setStyle(style);
                    notificationBuilder.setContentText(body);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                    notificationBuilder.setChannelId(getChannelId());
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    if (remoteMessage.getData().containsKey("type") && ServiceHelper.isValid(remoteMessage.getData().get("type"))) {
                        actionType = remoteMessage.getData().get("type");
                    }
                    PendingIntent pendingIntent = createPendingIntent(this, actionType);
                    // createPendingIntent returns null when building the intent throws, and the
                    // notification is then posted without a tap action.
                    if (pendingIntent != null) {
                        notificationBuilder.setContentIntent(pendingIntent);
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    try {
                        // On Android 8.0 and later, a notification on a channel that was never
                        // created is not shown, so the channel is created before notify. The same
                        // string serves as both the channel id and its visible name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelId(), NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(channel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
    }


    public final PendingIntent createPendingIntent(Context context, String type) {
        PendingIntent pendingIntent = null;
        try {
            Intent intent;
            // Matching ignores case, so "RATE" also opens HomeActivity, with the lower-case extra.
            // Any other value, including the empty string, opens SplashActivity with no extra.
            if (type.equalsIgnoreCase("rate")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "rate");
            } else if (type.equalsIgnoreCase("news")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("type", "news");
            } else {
                intent = new Intent(this, SplashActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Each type has its own request code, so a later notification of another type does
            // not replace the extras of an earlier one.
            pendingIntent = PendingIntent.getActivity(context, type.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pendingIntent;
    }

    public final String getChannelId() {
        // This is read from resources on each call, so the builder, the channel id and the channel
        // name all get the same value.
        return getString(R.string.notification_channel_id);
    }
}
