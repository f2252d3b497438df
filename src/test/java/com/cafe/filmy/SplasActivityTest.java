/*
 * Launches SplasActivity from the launch intent the manifest declares and checks where it goes
 * once its delay ends. It opens ActivityRegister with no session, MainActivity once ISLOGIN is
 * set, and a view intent when a "link" extra is given. Each launch also checks that the splash
 * shows only the app name.
 */
package com.cafe.filmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplasActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Starts the launcher activity as the manifest names it, with the extras given. */
    private SplasActivity launch(Intent extras) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cafe.filmy").putExtras(extras);
        // The manifest's launcher entry must resolve to SplasActivity.
        assertEquals(SplasActivity.class.getName(), launch.getComponent().getClassName());
        SplasActivity splash = Robolectric.buildActivity(SplasActivity.class, launch).setup().get();
        assertEquals("[Cafe Filmy]", Host.texts(splash.getWindow().getDecorView()).toString());
        // Still open at 800 ms of looper time and finishing by 1000 ms, so the splash delay ends
        // within that 200 ms span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(!splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void startOpensRegisterMainOrTheLink() {
        assertEquals(ActivityRegister.class.getName(),
                shadowOf(launch(new Intent())).getNextStartedActivity().getComponent().getClassName());

        // The flag stays in preferences, so the third launch is signed in too; its link extra
        // still leads to a view intent and not to MainActivity.
        PreferenceManger.getPreferenceManger().setBoolean(PrefKeys.ISLOGIN, true);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch(new Intent())).getNextStartedActivity().getComponent().getClassName());

        Intent opened = shadowOf(launch(new Intent().putExtra("link", "https://news.example/a")))
                .getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://news.example/a"), opened.getData());
    }
}
