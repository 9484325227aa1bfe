/*
 * Turns incoming push messages that carry a non-empty "promo_link" data value into a system
 * notification. Tapping the notification opens ContainerActivity with the link as an extra, and
 * the activity hands that extra to its list fragment as arguments. Messages without the link
 * produce no notification.
 */
package com.galmerel.hindi_learning_in_bengali.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galmerel.hindi_learning_in_bengali.ContainerActivity;
import com.galmerel.hindi_learning_in_bengali.R;

public class AllPriceBdMessagingService extends FirebaseMessagingService{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Both checks are needed: a message without the key yields null, and a message with an
        // empty value is also ignored.
        if(remoteMessage.getData().get("promo_link") != null && remoteMessage.getData().get("promo_link").length() > 0) {
            // The body and title come from the notification payload; a data-only message has none,
            // so its promo is posted without them.
            RemoteMessage.Notification payload = remoteMessage.getNotification();
            showNotification(payload != null ? payload.getBody() : null, payload != null ? payload.getTitle() : null, remoteMessage.getData().get("promo_link"));
        }
    }

    public void showNotification(String notification, String title, String promoLink){
        Intent intentNotificationClick = new Intent(AllPriceBdMessagingService.this, ContainerActivity.class);
        // If a ContainerActivity is already in the task, the activities above it are cleared
        // instead of another copy being stacked on top.
        intentNotificationClick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentNotificationClick.putExtra("promo_link", promoLink);

        // With the fixed request code 0 and FLAG_UPDATE_CURRENT, a newer notification overwrites
        // the extras of the earlier pending intent, so the latest promo_link is the one delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intentNotificationClick, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(AllPriceBdMessagingService.this)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(notification)
                .setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new promo replace the previous notification instead of adding
        // a second one.
        manager.notify(0,notificationBuilder.build());
    }
}
