/*
 * Initializes the shared preference manager once at process start, before any activity reads it.
 */
package com.cafe.filmy;

import android.app.Application;

import com.cafe.filmy.sharedpref.PreferenceManger;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManger.initPreference(getApplicationContext());
    }

}
