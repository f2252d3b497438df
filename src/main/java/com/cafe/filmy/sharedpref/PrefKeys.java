package com.cafe.filmy.sharedpref;

/**
 * Keys of the values kept in the app's shared preferences.
 */
public interface PrefKeys {
    String ISLOGIN = "is_login";
    String USERID = "user_id";
    String FCMTOKEN = "fcm_token";
}
