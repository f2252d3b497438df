/*
 * Shows a splash layout for one second, then routes onward. A launch intent carrying a "link"
 * extra opens that URL. Otherwise the stored login flag picks MainActivity or ActivityRegister.
 */
package com.cafe.filmy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;

public class SplasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null && getIntent().hasExtra("link")) {
                    // Any exception from opening the link is caught and printed, so finish still
                    // runs.
                    try {
                        DialogWindow.openUrl(SplasActivity.this, getIntent().getStringExtra("link"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN)) {
                        startActivity(new Intent(SplasActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplasActivity.this, ActivityRegister.class));
                    }
                }

                // finish runs on every path, so Back never returns to the splash.
                finish();
            }
        }, 1000);
    }
}
