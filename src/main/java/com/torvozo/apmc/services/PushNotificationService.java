package com.torvozo.apmc.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import b.g.e.h_2;
import b.g.e.i_2;
import b.g.f.a_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.activities.SplashActivity;

import d.d.a.b.b.l.p;
import d.d.b.p.b_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushNotificationService extends FirebaseMessagingService {

    // Builds and shows a notification from the incoming message's data payload
    @Override
    public void a(b_2 remoteMessage) {
        // Any failure while building or posting is only printed, so that message shows no
        // notification.
        try {
            if (remoteMessage != null) {
                // Time-based id so consecutive notifications do not replace each other
                int notificationId = 0;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddHHmmss", Locale.US);
                    notificationId = Integer.parseInt(simpleDateFormat.format(new Date()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message with no entries here posts nothing. Missing or rejected title and body
                // stay empty.
                if (remoteMessage.a() != null && remoteMessage.a().size() > 0) {
                    String title = "";
                    String body = "";
                    String actionType = "";
                    if (remoteMessage.a().containsKey("title") && p.d(remoteMessage.a().get("title"))) {
                        title = remoteMessage.a().get("title");
                    }
                    if (remoteMessage.a().containsKey("body") && p.d(remoteMessage.a().get("body"))) {
                        body = remoteMessage.a().get("body");
                    }

                    i_2 notificationBuilder = new i_2(this, getChannelId());
                    notificationBuilder.O.icon = R.mipmap.ic_app_notification;
                    notificationBuilder.C = a_2.a(this, R.color.colorPrimary);
                    notificationBuilder.b(title);
                    h_2 style = new h_2();
                    style.a(body);
                    notificationBuilder.a(style);
                    notificationBuilder.a(body);
                    notificationBuilder.a(true);
                    notificationBuilder.A = "msg";
                    notificationBuilder.u = getChannelId();
                    notificationBuilder.l = 2;
                    if (remoteMessage.a().containsKey("type") && p.d(remoteMessage.a().get("type"))) {
                        actionType = remoteMessage.a().get("type");
                    }
                    // An absent or rejected type stays empty, so the tap falls back to
                    // SplashActivity.
                    PendingIntent pendingIntent = createPendingIntent(this, actionType);
                    if (pendingIntent != null) {
                        notificationBuilder.f = pendingIntent;
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    try {
                        // From API 26 a notification is not shown unless its channel exists, so
                        // the channel is created before notify. Creating an existing channel again
                        // does not replace it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelId(), NotificationManager.IMPORTANCE_HIGH);
                            notificationManager.createNotificationChannel(channel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notificationManager.notify(notificationId, notificationBuilder.a());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new token is ignored.
     */
    @Override
    public void a(String token) {
    }


    /**
     * Type matching ignores case, and any other type opens SplashActivity. A null type throws
     * inside the try and returns null.
     */
    public final PendingIntent createPendingIntent(Context context, String type) {
        PendingIntent pendingIntent = null;
        try {
            Intent intent;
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
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, so the latest extras replace those of earlier taps.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pendingIntent;
    }

    public final String getChannelId() {
        return getString(R.string.notification_channel_id);
    }
}
