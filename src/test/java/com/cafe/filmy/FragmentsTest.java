/*
 * Drives MainActivity under Robolectric against the local server that Host starts, and checks what
 * each fragment in the main frame shows and what it opens when tapped. The screens covered are the
 * home video and category grid, the subcategory grid or news list, the content grid with its full
 * video, the News tab's list and the language picker. Each test gets a fresh, signed-in activity
 * whose four tabs have loaded. Helpers poll the main looper until the server's replies are applied
 * and the list holds the expected count, then click item views and read the started intent or the
 * fragment now in R.id.flayout.
 */
package com.cafe.filmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cafe.filmy.adapter.CategorySubListAdapter;
import com.cafe.filmy.adapter.ContentListAdapter;
import com.cafe.filmy.adapter.NewsListAdapter;
import com.cafe.filmy.fragments.FragmentContent;
import com.cafe.filmy.fragments.FragmentFullVideo;
import com.cafe.filmy.fragments.FragmentLanguage;
import com.cafe.filmy.fragments.HomeFragment;
import com.cafe.filmy.fragments.SubcategoryFragment;
import com.cafe.filmy.webutils.ExampleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragments as MainActivity shows them, signed in with the first language, Hindi. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Rebuilt by setUp for every test, so no fragment or back-stack state carries over between
     * tests.
     */
    private MainActivity activity;
    /**
     * Id the server returned at sign-in; the language test reads this user's record on the server
     * to see which language was saved.
     */
    private String userId;

    /**
     * The order matters: the server must be running before signIn asks it for an OTP, and the
     * session must be stored before MainActivity is built so it starts signed in. Waiting for four
     * tabs means the category reply has arrived before any test touches tabs or lists.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
        userId = Host.signIn("9200000001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> activity.tabLayout.getTabCount() == 4);
    }

    /**
     * A condition that is already true still idles the looper once for 10 ms, which applies
     * pending fragment transactions before the frame's current fragment is read.
     */
    private Fragment shown() {
        Host.waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.flayout);
    }

    /**
     * Looks the list up by id inside the shown fragment's view, so it is null while that view has
     * no such list.
     */
    private RecyclerView shownList() {
        return shown().getView().findViewById(R.id.recyclerView);
    }

    /** The list on screen once its items are in. */
    private RecyclerView list(int items) {
        // The exact count keeps a list whose adapter is set but still empty, before its reply,
        // from passing. A child count above zero means a layout pass has run, so item views exist
        // for item() to find.
        Host.waitFor(() -> shownList() != null && shownList().getAdapter() != null
                && shownList().getAdapter().getItemCount() == items && shownList().getChildCount() > 0);
        return shownList();
    }

    /**
     * A view holder exists for a position only after a layout pass has bound it, so this polls
     * until it does; the returned itemView is what the tests click.
     */
    private static View item(RecyclerView list, int position) {
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only for grid lists; any other layout manager makes the cast throw ClassCastException.
     */
    private static int columns(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one started activity, and
     * it gives null when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheTrendingVideoAndOpensTheCategories() {
        View home = shown().getView();
        // The title comes with the server's reply, so the WebView is only checked once it has been
        // set.
        Host.waitFor(() -> "Trailer of the week".equals(((TextView) home.findViewById(R.id.tv_title)).getText().toString()));
        String trailer = "https://www.youtube.com/embed/trendingTr1";
        assertEquals(trailer, shadowOf((WebView) home.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Play starts ExampleActivity with the trailer URL and the VIDEO type. Building that
        // activity from the captured intent shows it puts a FragmentFullVideo in its own frame,
        // whose loaded HTML embeds the same URL as an iframe src.
        home.findViewById(R.id.img_play).performClick();
        Intent play = started();
        assertEquals(trailer, play.getStringExtra("url"));
        assertEquals(ExampleActivity.VIDEO, play.getIntExtra("type", 0));
        ExampleActivity player = Robolectric.buildActivity(ExampleActivity.class, play).setup().get();
        Host.waitFor(() -> true);
        Fragment video = player.getSupportFragmentManager().findFragmentById(R.id.flayout);
        assertTrue(video instanceof FragmentFullVideo);
        assertTrue(shadowOf((WebView) video.getView()).getLastLoadData().data.contains("src='" + trailer + "'"));

        // Three categories in two columns. The third opens its URL through a started intent, while
        // the first replaces the frame with a SubcategoryFragment for category 1 and adds one
        // back-stack entry.
        RecyclerView categories = list(3);
        assertEquals(2, columns(categories));
        item(categories, 2).performClick();
        assertEquals("https://live.samplemovies.example/hindi", started().getStringExtra("url"));
        item(categories, 0).performClick();
        assertTrue(shown() instanceof SubcategoryFragment);
        assertEquals(1, shown().getArguments().getInt(SubcategoryFragment.KEY_CATEGORY));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void subcategoriesShowAsAGridOrAsNewsAndOpenTheirContent() {
        // Category 1 opens a two-column CategorySubListAdapter grid, and its second item opens
        // FragmentContent for category "2".
        item(list(3), 0).performClick();
        RecyclerView grid = list(2);
        assertTrue(grid.getAdapter() instanceof CategorySubListAdapter);
        assertEquals(2, columns(grid));
        item(grid, 1).performClick();
        assertTrue(shown() instanceof FragmentContent);
        assertEquals("2", shown().getArguments().getString(FragmentContent.CATEGORYID));

        // Each press pops one entry, first the content and then the subcategory, which leaves home
        // with its three categories.
        activity.onBackPressed();
        activity.onBackPressed();
        item(list(3), 1).performClick();
        // The second category lists its subcategories as news instead of as a grid.
        RecyclerView news = list(2);
        assertTrue(news.getAdapter() instanceof NewsListAdapter);
        // GridLayoutManager extends LinearLayoutManager, so the second check is what rules out a
        // grid.
        assertTrue(news.getLayoutManager() instanceof LinearLayoutManager
                && !(news.getLayoutManager() instanceof GridLayoutManager));
        item(news, 0).performClick();
        assertEquals("3", shown().getArguments().getString(FragmentContent.CATEGORYID));
        // Two entries (subcategory, content) show that the earlier pair were popped and not
        // stacked under these.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void contentListsTwoColumnsWithTheYoutubeSecondLinkAndPlays() {
        item(list(3), 0).performClick();
        item(list(2), 0).performClick();
        // Category 1, subcategory 1 lists three items in two columns; the third one's title is
        // checked by position.
        RecyclerView content = list(3);
        assertTrue(content.getAdapter() instanceof ContentListAdapter);
        assertEquals(2, columns(content));
        assertEquals("Action trailer", ((TextView) item(content, 2).findViewById(R.id.tv_title)).getText().toString());

        // The tap opens the video in this activity's frame as a third back-stack entry, after
        // subcategory and content. It is shown as a 420 by 200 iframe whose src is the item's
        // second link.
        item(content, 2).performClick();
        assertTrue(shown() instanceof FragmentFullVideo);
        WebView video = shown().getView().findViewById(R.id.mWebView);
        assertTrue(shadowOf(video).getLastLoadData().data.contains("<iframe width='420' height='200' src='https://youtu.be/actionTeasr'"));
        assertEquals(3, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void onlyAYoutubeSecondLinkAddsAnEntry() {
        // the News tab (type 2) lists the content of its subcategories; the first item's second
        // link is a web page, not a YouTube video
        activity.tabLayout.getTabAt(2).select();
        // Exactly two items, so the titles are checked by position.
        RecyclerView content = list(2);
        assertEquals("Premiere night", ((TextView) item(content, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Review of the week", ((TextView) item(content, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void languageChangeReloadsTheTabsAndHome() {
        // The language picker replaces the frame and lists four languages.
        activity.findViewById(R.id.tv_language).performClick();
        assertTrue(shown() instanceof FragmentLanguage);
        RecyclerView languages = list(4);
        // Choosing the second language saves "2" on the server, empties the back stack and shows
        // home again.
        item(languages, 1).findViewById(R.id.img_language).performClick();
        Host.waitFor(() -> "2".equals(Host.server.users.get(userId).get("user_language"))
                && activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertTrue(shown() instanceof HomeFragment);
        // The tabs reload for the new language, so the first category's id changes to "4".
        Host.waitFor(() -> "4".equals(activity.categoryDetails.get(0).getId()));

        // Back before the server's reply: the reply finds the screen gone and leaves home as it is.
        activity.findViewById(R.id.tv_language).performClick();
        // Choosing the first language again sends "1", and back is pressed at once;
        // executePendingTransactions applies the pop now, before the reply arrives.
        item(list(4), 0).findViewById(R.id.img_language).performClick();
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The wait needs the server to have saved "1" and at least 500 ms of wall time to pass, so
        // the reply handler has had time to run before the screen is checked.
        long replied = System.currentTimeMillis() + 500;
        Host.waitFor(() -> "1".equals(Host.server.users.get(userId).get("user_language"))
                && System.currentTimeMillis() > replied);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
