/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid), which can't share this app with the
 * support library: only the members the app calls. The token is a random one, made once and kept
 * for the life of the process; there is no Firebase server to register it with.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
