/*
 * Stand-in for Firebase's FirebaseMessagingService (firebase-messaging), which can't share this
 * app with the support library: an Android Service whose two callbacks the host calls with a
 * received message or a new token. Nothing delivers messages here but the host's own calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
