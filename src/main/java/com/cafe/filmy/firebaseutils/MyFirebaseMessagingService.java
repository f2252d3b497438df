/*
 * Receives Firebase Cloud Messaging events. A data payload becomes a system notification, and
 * tapping it opens the splash screen with the payload's title, message and link as extras. Each
 * refreshed registration token is saved to shared preferences. MyNotificationManager builds and
 * posts the notification.
 */
package com.cafe.filmy.firebaseutils;

import android.content.Intent;
import android.util.Log;

import com.cafe.filmy.R;
import com.cafe.filmy.SplasActivity;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "mynotification";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getData().toString());
        // Only data payloads are handled, so an empty data map posts nothing. The notification's
        // heading is the app name and its text is the payload's title. The message and link travel
        // only in the intent.
        if (remoteMessage.getData().size() > 0) {
            MyNotificationManager myNotificationManager = new MyNotificationManager(getApplicationContext());
            Intent intent = new Intent(getApplicationContext(), SplasActivity.class);
            // NEW_TASK together with CLEAR_TASK makes a tap start the splash screen in an emptied
            // task, with no earlier screens under it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("title", remoteMessage.getData().get("title"));
            intent.putExtra("message", remoteMessage.getData().get("message"));
            intent.putExtra("link", remoteMessage.getData().get("link"));
            myNotificationManager.sendNotification(getApplication().getString(R.string.app_name)
                    , remoteMessage.getData().get("title"), intent, remoteMessage.getData().get("img_url"));
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is stored under FCMTOKEN for later reads, and each refresh overwrites the
        // previous value.
        PreferenceManger.getPreferenceManger().setString(PrefKeys.FCMTOKEN, s);
        Log.d(TAG, s);
    }
}
