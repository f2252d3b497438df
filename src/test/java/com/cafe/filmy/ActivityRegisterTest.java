/*
 * Robolectric tests of ActivityRegister's sign-in screen, run against the Host server started in
 * setUp. Each test builds the activity and waits until the language grid has its first child. It
 * then picks a language and drives phone, Google or Facebook sign-in, by clicks or by delivering
 * results. Sign-in is checked through signedInUser, which waits for the stored login flag, expects
 * MainActivity next and this screen finishing, then reads the server's record for the stored user
 * id. Tests read the activity's non-private fields directly.
 */
package com.cafe.filmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.cafe.filmy.models.SocialModel;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityRegisterTest {
    private ActivityRegister activity;

    @Before
    public void setUp() throws Exception {
        // Host runs before the activity is built. setUp then waits for the grid to fill rather
        // than assuming it is filled when setup() returns.
        Host.start();
        activity = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        Host.waitFor(() -> activity.list_language.getChildCount() > 0);
    }

    private View gridItem(int position) {
        // findViewHolderForAdapterPosition gives null until the grid has laid out that position,
        // so the wait comes first.
        Host.waitFor(() -> activity.list_language.findViewHolderForAdapterPosition(position) != null);
        return activity.list_language.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int createdFrom(Drawable drawable) {
        // Backgrounds are compared by the resource id Robolectric records at load time, since two
        // loads of one drawable are different objects.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private Map<String, String> signedInUser() {
        // The stored flag marks a finished sign-in; getNextStartedActivity then takes the
        // MainActivity intent that was started.
        Host.waitFor(() -> PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Map.get gives null when the server holds no user under the stored id, and the callers'
        // asserts then fail with NullPointerException.
        return Host.server.users.get(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
    }

    @Test
    public void languagesFillTheTileAndTheGridAndOneIsPicked() {
        assertEquals("Hindi", activity.language_hindi.getLanguage());
        // The tile shows Hindi, and the adapter holds three languages laid out in three columns.
        assertEquals(3, activity.languageAdapter.getItemCount());
        assertEquals(3, ((GridLayoutManager) activity.list_language.getLayoutManager()).getSpanCount());

        // Tapping the tile picks id "1" and gives the tile the selected background.
        activity.ll_language.performClick();
        assertEquals("1", activity.selectedLanguage);
        assertEquals(R.drawable.language_bg, createdFrom(activity.ll_language.getBackground()));

        // Picking grid cell 1 (Tamil, id "3") marks it with red text on language_bg and moves the
        // tile to language_bg_unselect, so only one selection holds at a time.
        gridItem(1).performClick();
        TextView tamil = gridItem(1).findViewById(R.id.tv_langauge_name);
        assertEquals("Tamil", tamil.getText().toString());
        assertEquals("3", activity.selectedLanguage);
        assertEquals(activity.getResources().getColor(R.color.red), tamil.getCurrentTextColor());
        assertEquals(R.drawable.language_bg, createdFrom(gridItem(1).getBackground()));
        assertEquals(R.drawable.language_bg_unselect, createdFrom(activity.ll_language.getBackground()));

        // Picking the tile again returns the Tamil cell to white text on the unselected
        // background.
        activity.ll_language.performClick();
        assertEquals("1", activity.selectedLanguage);
        tamil = gridItem(1).findViewById(R.id.tv_langauge_name);
        assertEquals(activity.getResources().getColor(R.color.white), tamil.getCurrentTextColor());
        assertEquals(R.drawable.language_bg_unselect, createdFrom(gridItem(1).getBackground()));
    }

    @Test
    public void phoneSignsInAndOpensTheMainScreen() {
        activity.ll_language.performClick();
        activity.et_mobile.setText("9000000001");
        activity.btn_send_otp.performClick();
        Map<String, String> user = signedInUser();
        // The server keeps the typed phone and the picked language id.
        assertEquals("9000000001", user.get("user_phone"));
        assertEquals("1", user.get("user_language"));
    }

    @Test
    public void phoneIsCheckedAndARefusalIsShown() {
        // Empty input is refused as missing; letters, or a five-digit number, are refused as
        // invalid.
        String[][] cases = {{"", "Enter mobile number"}, {"98765abcde", "Enter valid mobile number"},
                {"98765", "Enter valid mobile number"}};
        for (String[] entry : cases) {
            // Clearing the error first stops a message left by the previous case from passing this
            // one.
            activity.et_mobile.setError(null);
            activity.et_mobile.setText(entry[0]);
            activity.btn_send_otp.performClick();
            assertEquals(entry[1], String.valueOf(activity.et_mobile.getError()));
        }

        // A valid number with no language picked raises a "Select language" alert and does not
        // sign in.
        activity.et_mobile.setText("9000000002");
        activity.btn_send_otp.performClick();
        TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Select language", alert.getText().toString());
        assertFalse(PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN));

        // A refused reply is fed straight to success: its message is toasted and no screen starts.
        activity.success(new Gson().fromJson("{status:false,message:'Number blocked'}", SocialModel.class),
                ServerCode.SOCIALID);
        assertEquals("Number blocked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void googleAccountSignsInThroughSocialId() throws Exception {
        activity.ll_language.performClick();
        activity.ll_google.performClick();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // What Google's sign-in screen hands back: the account it signed in.
        Intent result = new Intent().putExtra("googleSignInAccount", googleAccount());
        // Delivers RESULT_OK with the account to the activity's onActivityResult for that request.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);

        Map<String, String> user = signedInUser();
        // The account's id becomes social_id, its display name user_name, and its email
        // user_email.
        assertEquals("google-42", user.get("social_id"));
        assertEquals("Asha", user.get("user_name"));
        assertEquals("asha@example.com", user.get("user_email"));
    }

    private static GoogleSignInAccount googleAccount() throws Exception {
        Constructor<GoogleSignInAccount> account = GoogleSignInAccount.class.getDeclaredConstructor(int.class,
                String.class, String.class, String.class, String.class, Uri.class, String.class, long.class,
                String.class, List.class, String.class, String.class);
        account.setAccessible(true);
        return account.newInstance(3, "google-42", null, "asha@example.com", "Asha", null, null, 0L, "asha",
                new ArrayList<>(), null, null);
    }

    /** The account that Google's sign-in keeps from an earlier sign-in on the device. */
    @Implements(GoogleSignIn.class)
    public static class LastGoogleAccount {
        static GoogleSignInAccount account;

        @Implementation
        protected static GoogleSignInAccount getLastSignedInAccount(Context context) {
            return account;
        }
    }

    /**
     * The shadow replaces GoogleSignIn only in this test; instrumentedPackages lets Robolectric
     * shadow a class from that library package.
     */
    @Test
    @Config(shadows = LastGoogleAccount.class, instrumentedPackages = "com.google.android.gms.auth.api.signin")
    public void googleAccountFromAnEarlierSignInSignsInAgain() throws Exception {
        LastGoogleAccount.account = googleAccount();
        activity.ll_language.performClick();
        activity.ll_google.performClick();
        // No sign-in result is delivered here, so the kept account alone must lead to a signed-in
        // user.
        assertEquals("google-42", signedInUser().get("social_id"));
    }

    @Test
    public void facebookTileStartsFacebookLogin() {
        activity.ll_language.performClick();
        activity.ll_facebbok.performClick();
        IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Only the start of Facebook's login screen is checked; no login result is delivered.
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
    }
}
