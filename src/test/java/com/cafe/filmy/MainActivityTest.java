/*
 * Checks MainActivity's own controls under Robolectric: the drawer and its menu items, the
 * category tabs and what each opens, the top ad image, the rule for leaving on back, and the
 * contact form reaching the server. setUp starts the server, signs a phone user in and waits for
 * the four tabs. Helpers read the next started intent, read the fragment in R.id.flayout after one
 * looper pass, and fire drawer items by id through the navigation menu.
 */
package com.cafe.filmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;

import com.cafe.filmy.abstractactivity.ActivityContact;
import com.cafe.filmy.fragments.FragmentContent;
import com.cafe.filmy.fragments.HomeFragment;
import com.cafe.filmy.fragments.SubcategoryFragment;
import com.cafe.filmy.models.AdDetailsModel;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.cafe.filmy.webutils.ExampleActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built fresh for every test by setUp.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.signIn("9100000001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Four tabs mean the category reply has been applied; tests that select tabs depend on
        // this.
        Host.waitFor(() -> activity.tabLayout.getTabCount() == 4);
    }

    /**
     * Each call removes the intent it returns, so successive menu items are checked in the order
     * they started activities.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The looper pass applies fragment transactions that are still pending before the frame is
     * read.
     */
    private Fragment shown() {
        Host.waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.flayout);
    }

    /**
     * Fires the menu item by id through the navigation view's menu, as a tap on it would.
     */
    private void select(int item) {
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void drawerOpensAndItsItemsDoTheirJobs() {
        // The menu icon opens the drawer on the start side.
        activity.img_home_menu.performClick();
        Host.waitFor(() -> {
            activity.drawerLayout.computeScroll();  // a frame's drawing, which moves the drawer
            return activity.drawerLayout.isDrawerOpen(Gravity.START);
        });

        // About and terms both open a view intent for the same site, and contact starts
        // ActivityContact.
        select(R.id.nav_about);
        assertEquals(Uri.parse("http://moviehub.example"), started().getData());
        select(R.id.nav_terms);
        assertEquals(Uri.parse("http://moviehub.example"), started().getData());
        select(R.id.nav_contact);
        assertEquals(ActivityContact.class.getName(), started().getComponent().getClassName());
        select(R.id.nav_share);
        // The started intent wraps the real share intent under EXTRA_INTENT, the way
        // Intent.createChooser builds it; the text it sends ends with the app's package id.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.cafe.filmy"));
        // Home puts in a new HomeFragment instance even though one is already shown, and the
        // drawer then closes.
        Fragment before = shown();
        select(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        assertNotSame(before, shown());
        Host.waitFor(() -> {
            activity.drawerLayout.computeScroll();
            return !activity.drawerLayout.isDrawerVisible(Gravity.START);
        });

        // Logout clears ISLOGIN and USERID, starts ActivityRegister and finishes this activity.
        select(R.id.nav_logout);
        assertFalse(PreferenceManger.getPreferenceManger().getBoolean(PrefKeys.ISLOGIN));
        assertNull(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID));
        assertEquals(ActivityRegister.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryTabsOpenByTheirType() {
        // Each tab takes its text from a server category and is tagged with its index as a string.
        String[] names = {"Home", "Movies", "News", "Live TV"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], activity.tabLayout.getTabAt(i).getText().toString());
            assertEquals("" + i, activity.tabLayout.getTabAt(i).getTag());
        }
        // A type of tab decides what it opens. Tab 1 replaces the frame with a SubcategoryFragment
        // for "1" and adds no back-stack entry, while tab 2 shows FragmentContent for "2" and adds
        // one entry.
        activity.tabLayout.getTabAt(1).select();
        assertTrue(shown() instanceof SubcategoryFragment);
        assertEquals("1", shown().getArguments().getString(SubcategoryFragment.CATEGORYID));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.tabLayout.getTabAt(2).select();
        assertTrue(shown() instanceof FragmentContent);
        assertEquals("2", shown().getArguments().getString(FragmentContent.CATEGORYID));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Tab 3 starts ExampleActivity with a live page URL, and building that activity shows it
        // loads the URL into its WebView.
        activity.tabLayout.getTabAt(3).select();
        Intent player = started();
        assertEquals(ExampleActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://live.samplemovies.example/hindi", player.getStringExtra("url"));
        // the web player shows that page
        ExampleActivity page = Robolectric.buildActivity(ExampleActivity.class, player).setup().get();
        assertEquals(player.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Selecting home again while it is already selected still puts in a new HomeFragment
        // instance.
        activity.tabLayout.getTabAt(0).select();
        Fragment home = shown();
        assertTrue(home instanceof HomeFragment);
        activity.tabLayout.getTabAt(0).select();
        assertTrue(shown() instanceof HomeFragment);
        assertNotSame(home, shown());
    }

    @Test
    public void firstAdShowsAndOpensItsUrl() {
        // The test takes a click listener on the ad image as the sign that the ad reply has been
        // applied.
        Host.waitFor(() -> shadowOf(activity.imag_ad).getOnClickListener() != null);
        activity.imag_ad.performClick();
        assertEquals(Uri.parse("https://ads.samplemovies.example/offer"), started().getData());
    }

    @Test
    public void gifAdGoesThroughGlideAndOthersThroughPicasso() {
        // Passes a parsed ad reply straight to the activity's success callback with code 1. The
        // resource that the image's drawable was made from tells which loader handled it: app_icon
        // for the .gif URL, logo for the .png one.
        activity.success(ad("http://localhost:1/img/new-offer.gif"), 1);
        assertEquals(R.drawable.app_icon, shadowOf(activity.imag_ad.getDrawable()).getCreatedFromResId());
        activity.success(ad("http://localhost:1/img/new-festival.png"), 1);
        assertEquals(R.drawable.logo, shadowOf(activity.imag_ad.getDrawable()).getCreatedFromResId());
    }

    /**
     * Gson's fromJson reads leniently, so unquoted names and single-quoted strings parse. Details
     * holds one ad with the given image and a fixed URL.
     */
    private static AdDetailsModel ad(String image) {
        return new Gson().fromJson("{status:true,Details:[{manageads_img:'" + image
                + "',manageads_url:'https://ads.example/'}]}", AdDetailsModel.class);
    }

    /**
     * The tab 2 entry is popped by the first press with no toast. At an empty stack one press
     * shows the exit toast; after two seconds of looper time another press only toasts again, for
     * a second toast, and a press right after that finishes the activity.
     */
    @Test
    public void backPopsTheStackThenLeavesOnASecondPressWithinTwoSeconds() {
        activity.tabLayout.getTabAt(2).select();
        Host.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        activity.onBackPressed();
        Host.waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advances the looper clock by the two seconds that the exit window allows, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactFormReachesTheServerAndItsReplyShows() {
        select(R.id.nav_contact);
        // ActivityContact is built from the intent the drawer item started.
        ActivityContact contact = Robolectric.buildActivity(ActivityContact.class, started()).setup().get();
        // Submitting an empty form shows the missing-name toast after the form is checked.
        contact.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(() -> "Missing Name".equals(ShadowToast.getTextOfLatestToast()));

        int[] fields = {R.id.et_name, R.id.et_email, R.id.et_phone, R.id.et_description};
        String[] values = {"Asha", "asha@example.com", "9100000001", "More Tamil films, please"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) contact.findViewById(fields[i])).setText(values[i]);
        }
        contact.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(() -> "Thank you, we will get back to you soon".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps received messages in order, so the last one is this form, with its Name
        // and description fields as sent.
        Map<String, String> message = Host.server.messages.get(Host.server.messages.size() - 1);
        assertEquals("Asha", message.get("Name"));
        assertEquals("More Tamil films, please", message.get("description"));
    }
}
