package com.cafe.filmy.abstractactivity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: each builds its views in initview and wires them in listners, and
 * shows fragments and other screens through the helpers here.
 */
public abstract class MyAbstractActivity extends AppCompatActivity {

    public abstract void initview();

    public abstract void listners();

    /**
     * Puts the fragment in the container in place of what is there, without a back stack entry.
     */
    public void loadFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Puts the fragment in the container on the back stack, so Back returns to what was there.
     */
    public void loadFragmentBackStack(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }

    public void launchActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
