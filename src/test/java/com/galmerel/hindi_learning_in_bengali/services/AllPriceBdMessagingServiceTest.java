/*
 * Feeds hand-built RemoteMessage objects straight into
 * AllPriceBdMessagingService.onMessageReceived and inspects what the shadow NotificationManager
 * records. The receive helper sets only a promo_link data entry plus a notification whose body is
 * the title followed by " body". Together the tests require a non-empty promo link, have a later
 * promo replace the earlier notification, and have a tap reopen ContainerActivity carrying the
 * link.
 */
package com.galmerel.hindi_learning_in_bengali.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.galmerel.hindi_learning_in_bengali.ContainerActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllPriceBdMessagingServiceTest {

    /**
     * create() runs onCreate, giving the service a context for getSystemService.
     */
    AllPriceBdMessagingService service = Robolectric.buildService(AllPriceBdMessagingService.class).create().get();
    ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));

    private void receive(String promoLink, String title){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("promo_link", promoLink);
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification(title, title + " body")));
    }

    @Test
    public void promoPostsOneNotificationThatOpensTheApp() {
        receive("http://example.com/a", "First");
        receive("http://example.com/b", "Second");
        // Two promos leave one notification, so both are posted under the same id; the survivor
        // carries the second title and link.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Second body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP brings back a running ContainerActivity, closing anything above it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("http://example.com/b", intent.getStringExtra("promo_link"));
    }

    @Test
    public void dataOnlyPromoStillPostsItsLink() {
        // With no notification payload, getNotification returns null, yet a notification must
        // still be posted.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("promo_link", "http://example.com/c"), null));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("http://example.com/c", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("promo_link"));
    }

    @Test
    public void messageWithoutPromoLinkPostsNothing() {
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(), new RemoteMessage.Notification("Title", "Body")));
        // An empty link counts as missing, just as an absent key does.
        receive("", "Title");
        assertEquals(0, notifications.size());
    }
}
