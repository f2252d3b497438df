/*
 * Checks MyFirebaseMessagingService: how the device token reaches the server and preferences, and
 * how a data message becomes a notification. Messages are handed straight to onMessageReceived on
 * a service built by Robolectric, and the shadow notification manager records what gets posted.
 * posted() waits for exactly one notification and checks its title, text and channel. Each test
 * then checks the big picture, where the tap leads, or that an empty message posts nothing.
 */
package com.cafe.filmy.firebaseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cafe.filmy.Host;
import com.cafe.filmy.MainActivity;
import com.cafe.filmy.R;
import com.cafe.filmy.SplasActivity;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Shadow of the application's notification manager, so posted notifications can be counted and
     * read.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        Host.start();
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Null sends a message with an empty data map; any other value sends a full message with
     * title, message, link and img_url.
     */
    private static void receive(String imageUrl) {
        Map<String, String> data = new HashMap<>();
        if (imageUrl != null) {
            data.put("title", "New trailer");
            data.put("message", "Watch it first");
            data.put("link", "https://news.example/trailer");
            data.put("img_url", imageUrl);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Expects exactly one notification. The app name is the title, the message title is the text,
     * and the channel is the app's default channel.
     */
    private Notification posted() {
        Host.waitFor(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Cafe Filmy", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New trailer", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id),
                notification.getChannelId());
        return notification;
    }

    @Test
    public void mainScreenRegistersTheTokenAndANewTokenIsStored() throws Exception {
        // Building MainActivity after sign-in sends the device's current token to the server,
        // which keeps it by user id.
        String userId = Host.signIn("9300000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor(() -> FirebaseInstanceId.getInstance().getToken().equals(Host.server.fcmIds.get(userId)));

        // A new token is stored in preferences under FCMTOKEN.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        assertEquals("token-2", PreferenceManger.getPreferenceManger().getString(PrefKeys.FCMTOKEN));
    }

    @Test
    public void messageShowsWithItsPictureAndATapOpensItsLink() {
        // The image is served by the local server at the base URL from HOST_PROPERTY and ends up
        // as the notification's big picture.
        receive(System.getProperty(Requestor.HOST_PROPERTY) + "img/trailer.png");
        Notification notification = posted();
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));

        // The intent saved in the content PendingIntent starts SplasActivity, which after one
        // second of looper time opens the message's link.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        SplasActivity splash = Robolectric.buildActivity(SplasActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Uri.parse("https://news.example/trailer"), shadowOf(splash).getNextStartedActivity().getData());
    }

    @Test
    public void pictureThatFailsStillPostsAndNoDataPostsNothing() {
        // An empty message posts nothing, even after a looper pass.
        receive(null);
        Host.waitFor(() -> true);
        assertEquals(0, notifications.size());

        // A picture path the server does not serve still posts a notification, only without
        // EXTRA_PICTURE.
        receive(System.getProperty(Requestor.HOST_PROPERTY) + "img/missing");
        assertNull(posted().extras.get(Notification.EXTRA_PICTURE));
    }
}
