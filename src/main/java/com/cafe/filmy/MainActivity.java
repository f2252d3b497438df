/*
 * Hosts the main screen: a navigation drawer, a tab strip and one fragment container
 * (R.id.flayout) whose content changes as the user picks drawer items or tabs. On creation it
 * builds the views, wires the listeners, then starts three server requests through Requestor with
 * this activity as the ServerResponse callback. success dispatches on the request code, rebuilding
 * the tabs from the category list or showing the first ad. The category list is kept in
 * categoryDetails, which the tab listener reads to map tab positions back to categories, so tab
 * selection does nothing until categories arrive.
 */
package com.cafe.filmy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cafe.filmy.abstractactivity.ActivityContact;
import com.cafe.filmy.abstractactivity.MyAbstractActivity;
import com.cafe.filmy.fragments.FragmentContent;
import com.cafe.filmy.fragments.FragmentLanguage;
import com.cafe.filmy.fragments.HomeFragment;
import com.cafe.filmy.fragments.SubcategoryFragment;
import com.cafe.filmy.models.AdDetails;
import com.cafe.filmy.models.AdDetailsModel;
import com.cafe.filmy.models.Category;
import com.cafe.filmy.models.CategoryModel;
import com.cafe.filmy.models.ResponseModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.cafe.filmy.webutils.ExampleActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

/**
 * Acts as both the drawer item listener and the ServerResponse receiver for every request it
 * starts, so all server replies for this screen land in success or error.
 */
public class MainActivity extends MyAbstractActivity implements NavigationView.OnNavigationItemSelectedListener, ServerResponse {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.img_home_menu)
    AppCompatImageView img_home_menu;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.tv_language)
    AppCompatTextView tv_language;
    @BindView(R.id.imag_ad)
    AppCompatImageView imag_ad;

    /**
     * Categories from the last successful category response. Index i here matches tab position i +
     * 1, because position 0 is always the extra Home tab. Stays null until that response arrives.
     */
    List<Category> categoryDetails;

    /**
     * Set by the first back press on an empty back stack and cleared by a delayed task two seconds
     * later. A back press closes the activity only while this is true.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initview must run first because it calls setContentView and ButterKnife.bind. listners,
        // success and loadAd all use the bound view fields, which are null before binding.
        initview();
        listners();
        updateFcm();
        loadCategory();
        loadAd();
    }


    /**
     * Whatever item was chosen, the drawer is closed afterwards and true is returned, which marks
     * the item as selected in the NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                loadFragment(new HomeFragment(), R.id.flayout);
                break;
            case R.id.nav_about:
                DialogWindow.openUrl(this, "http://moviehub.example");
                break;
            case R.id.nav_contact:
                launchActivity(ActivityContact.class);
                break;
            case R.id.nav_logout:
                // Logout clears the stored session, opens the registration screen and finishes
                // this activity, so Back cannot return to the main screen.
                PreferenceManger.getPreferenceManger().clearSession();
                startActivity(new Intent(this, ActivityRegister.class));
                finish();
                break;
            case R.id.nav_share:
                DialogWindow.shareApp(this);
                break;
            case R.id.nav_terms:
                DialogWindow.openUrl(this, "http://moviehub.example");
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Shows a new HomeFragment as the initial content right after binding. The menu image opens
     * the drawer from the start edge.
     */
    @Override
    public void initview() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadFragment(new HomeFragment(), R.id.flayout);
        img_home_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        tv_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Load the FragmentLanguage
                loadFragmentBackStack(new FragmentLanguage(), R.id.flayout);
            }
        });

    }

    @Override
    public void listners() {
        // Drawer taps are routed to onNavigationItemSelected above. Tab taps are routed by the tag
        // that success gave each tab.
        navigationView.setNavigationItemSelectedListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Selections made before any category response has arrived are ignored.
                if (categoryDetails != null) {
                    // Position 0 is the Home tab. For any other position p, the category is
                    // categoryDetails.get(p - 1) and the tag holds that category's type. Example:
                    // a tab at position 3 with tag "2" opens FragmentContent for the third
                    // category's id.
                    if (tab.getPosition() == 0) {
                        loadFragment(new HomeFragment(), R.id.flayout);
                    } else if (tab.getTag().equals("1")) {
                        // Type 1 shows the category's subcategories, using loadFragment like Home.
                        loadFragment(SubcategoryFragment.getInstance(SubcategoryFragment.DEFUALT,
                                categoryDetails.get(tab.getPosition() - 1).getId()), R.id.flayout);
                    } else if (tab.getTag().equals("2")) {
                        // Type 2 goes through loadFragmentBackStack, unlike the type 1 branch.
                        // onBackPressed pops back stack entries before it does anything else.
                        loadFragmentBackStack(FragmentContent.getInstance(categoryDetails.get(tab
                                .getPosition() - 1).getId(), 2), R.id.flayout);
                    } else if (tab.getTag().equals("3")) {
                        // Type 3 leaves this screen and opens the category's link in
                        // ExampleActivity under the "url" extra. Tags other than "1", "2" and "3"
                        // do nothing.
                        startActivity(new Intent(MainActivity.this, ExampleActivity.class)
                                .putExtra("url", categoryDetails.get(tab.getPosition() - 1).getLink()));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting Home puts a fresh HomeFragment in the container. Reselecting any
                // other tab does nothing.
                if (tab.getPosition() == 0) {
                    loadFragment(new HomeFragment(), R.id.flayout);
                }
            }
        });

    }


    private void updateFcm() {
        // Sends the stored user id, the current Firebase token and the label "Android". It uses
        // REQUESTCODE and expects a ResponseModel, which the instanceof check in success then
        // skips.
        Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
        requestor.setClassOf(ResponseModel.class);
        requestor.requestSendToServer(Requestor.apis.genrateFcm_id(
                PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID),
                FirebaseInstanceId.getInstance().getToken(),
                "Android"));
    }

    /**
     * REQUESTCODE rebuilds the tab strip from categories and code 1 shows the first ad. Any other
     * code is ignored.
     */
    @Override
    public void success(Object response, int requestCode) {
        switch (requestCode) {
            case ServerCode.REQUESTCODE:
                // The FCM update shares this request code, so only category responses are handled here
                CategoryModel model = response instanceof CategoryModel ? (CategoryModel) response : null;
                if (model != null && model.isStatus()) {
                    categoryDetails = model.getCategoryDetails();
                    if (categoryDetails != null) {
                        // Clearing first keeps repeated category loads, such as those from
                        // loadHome, from stacking duplicate tabs. Home is added at position 0 with
                        // tag "0", then one tab per category in list order, tagged with its type.
                        tabLayout.removeAllTabs();
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText("Home");
                        tab.setTag("0");
                        tabLayout.addTab(tab);
                        for (Category category : categoryDetails) {
                            TabLayout.Tab tab1 = tabLayout.newTab();
                            tab1.setTag("" + category.getType());
                            tab1.setText(category.getCategoryName());
                            tabLayout.addTab(tab1);
                        }
                    }
                }
                break;
            case 1:
                // Only the first entry of the ad list is used. A missing, failed or empty list
                // leaves the ad image and its click handler untouched.
                AdDetailsModel adDetailsModel = (AdDetailsModel) response;
                if (adDetailsModel != null && adDetailsModel.isStatus()) {
                    List<AdDetails> details = adDetailsModel.getDetails();
                    if (details != null && details.size() > 0) {
                        AdDetails adDetails = details.get(0);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.app_icon);
                        options.error(R.drawable.app_icon);
                        // A URL containing ".gif" anywhere is loaded through Glide as an animated
                        // GIF, with the app icon as placeholder and error image. All other URLs go
                        // through Utility.loadImage.
                        if (adDetails.getManageadsImg().contains(".gif")) {
                            Glide.with(this).asGif().apply(options).load(adDetails.getManageadsImg()).into(imag_ad);
                        } else {
                            Utility.loadImage(adDetails.getManageadsImg(), imag_ad);
                        }
                        // Tapping the ad opens its target URL. The listener is set only when an ad
                        // entry was found.
                        imag_ad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogWindow.openUrl(MainActivity.this, adDetails.getManageadsUrl());
                            }
                        });
                    }
                }

                break;
        }


    }

    /**
     * Failures are ignored for every request, so the tabs and the ad stay as they were.
     */
    @Override
    public void error(Object response, int requestCode) {

    }

    /**
     * Public so loadHome can refresh the tab strip. It asks for the stored user's categories under
     * REQUESTCODE, parsed as CategoryModel.
     */
    public void loadCategory() {
        Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
        requestor.setClassOf(CategoryModel.class);
        requestor.requestSendToServer(
                Requestor.apis.getAllCategory(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID))
        );
    }

    /**
     * Example: with an empty back stack, a first press shows the toast and sets the flag. A second
     * press within 2000 ms reaches super.onBackPressed and leaves. A press after that starts the
     * cycle again.
     */
    @Override
    public void onBackPressed() {


        // Each press pops one pending back stack entry and skips the exit logic entirely.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs on the main looper
            // after 2000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Refetches categories from the server and puts a new HomeFragment in the container.
     */
    public void loadHome() {
        loadCategory();
        loadFragment(new HomeFragment(), R.id.flayout);
    }

    private void loadAd() {
        // Uses request code 1, the branch of success that treats the reply as AdDetailsModel.
        Requestor requestor = new Requestor(1, this);
        requestor.setClassOf(AdDetailsModel.class);
        requestor.requestSendToServer(
                Requestor.apis.adDetails()
        );
    }
}
