package com.cafe.filmy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cafefilmyapi.CafeFilmyApi;
import com.cafe.filmy.models.SocialModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Does for the tests and the start what the Android host and this machine would: starts the
 * stand-in server once and points the app at it, and starts the manifest's providers, which
 * Android starts before the app and Robolectric does not.
 */
public final class Host {
    public static CafeFilmyApi server;

    public static CafeFilmyApi start() throws IOException {
        if (server == null) {
            server = new CafeFilmyApi(CafeFilmyApi.CATALOGUE);
            System.setProperty(Requestor.HOST_PROPERTY, "http://localhost:" + server.start(0) + "/");
        }
        startProviders();
        return server;
    }

    public static void startProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.cafe.filmy.FacebookInitProvider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cafe.filmy.com.squareup.picasso");
    }

    /** Signs a user up by phone with the first language at the stand-in, and stores the session. */
    public static String signIn(String phone) throws IOException {
        String body = Requestor.apis.otpGenerate(phone, "1").execute().body();
        String userId = new Gson().fromJson(body, SocialModel.class).getUser_id();
        PreferenceManger.getPreferenceManger().setBoolean(PrefKeys.ISLOGIN, true);
        PreferenceManger.getPreferenceManger().setString(PrefKeys.USERID, userId);
        return userId;
    }

    /** The texts a screen shows, in the order of its views. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time so that layout passes run too, until the
     * condition holds, as the server's replies come in.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
