package com.cafe.filmy.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of session values, set up by MyApp before any screen reads it.
 */
public class PreferenceManger {
    private static PreferenceManger preferenceManger;
    private final SharedPreferences preferences;

    private PreferenceManger(Context context) {
        preferences = context.getSharedPreferences("cafe_filmy", Context.MODE_PRIVATE);
    }

    public static void initPreference(Context context) {
        preferenceManger = new PreferenceManger(context);
    }

    public static PreferenceManger getPreferenceManger() {
        return preferenceManger;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Forgets the signed-in user: the login flag and the user id.
     */
    public void clearSession() {
        preferences.edit().remove(PrefKeys.ISLOGIN).remove(PrefKeys.USERID).apply();
    }
}
