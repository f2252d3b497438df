/*
 * Builds the home screen: a two-column grid of categories, plus a trending video shown in a
 * WebView with its title and a play button. initViews sends the category and trending requests
 * together. success tells the replies apart by request code, filling the grid from one and passing
 * the first trending video to showTrendingVideo from the other. The play button opens
 * ExampleActivity with the video's URL and type.
 */
package com.cafe.filmy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractFragment;
import com.cafe.filmy.adapter.CategoryListAdapter;
import com.cafe.filmy.models.Category;
import com.cafe.filmy.models.CategoryModel;
import com.cafe.filmy.models.TrendingModel;
import com.cafe.filmy.models.TrendingVideo;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.cafe.filmy.webutils.ExampleActivity;

import java.util.List;

public class HomeFragment extends MyAbstractFragment implements ServerResponse {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.img_play)
    AppCompatImageView img_play;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        initlistners();
        return view;
    }


    @Override
    public void initlistners() {
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent. setHasFixedSize says its size doesn't depend on the adapter contents, so item
        // changes skip a full relayout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        loadCategory();
        loadTrendingVideo();
    }

    @Override
    public void success(Object response, int request) {
        // Code 2 is the trending video and REQUESTCODE the category list; the two requests run at
        // the same time and may answer in any order.
        if (request == 2) {
            TrendingModel trendingModel = (TrendingModel) response;
            if (trendingModel != null) {
                if (trendingModel.isStatus()) {
                    List<TrendingVideo> videos = trendingModel.getDetails();
                    if (videos != null && videos.size() > 0) {
                        // Only the first trending video is shown. An empty or null list leaves the
                        // title and WebView untouched.
                        TrendingVideo video = videos.get(0);
                        showTrendingVideo(video.getFilmPramotLink(), video.getFilmPramotName(), video.getType_video());
                    }
                }
            }
        } else if (request == ServerCode.REQUESTCODE) {
            // A null category list sets no adapter, while an empty one sets an adapter with no
            // tiles.
            CategoryModel categoryModel = (CategoryModel) response;
            if (categoryModel != null) {
                if (categoryModel.isStatus()) {
                    List<Category> categories = categoryModel.getCategoryDetails();
                    if (categories != null) {
                        recyclerView.setAdapter(new CategoryListAdapter(getActivity(), categories));
                    }
                }
            }
        }
    }

    /**
     * Errors from either request are ignored, so that part of the screen stays empty.
     */
    @Override
    public void error(Object response, int request) {

    }

    private void loadCategory() {
        Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
        requestor.setClassOf(CategoryModel.class);
        requestor.requestSendToServer(Requestor.apis.getAllCategory(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID)));
    }

    public void loadTrendingVideo() {
        // The literal 2 must match the code success checks for the trending branch; it is not
        // taken from ServerCode.
        Requestor requestor = new Requestor(2, this);
        requestor.setClassOf(TrendingModel.class);
        requestor.requestSendToServer(Requestor.apis.tradingVideo());
    }

    /**
     * url and type_video are final so the click listener can capture them. Each call replaces the
     * WebView clients and the play button's listener.
     */
    public void showTrendingVideo(final String url, String name, final int type_video) {
        tv_title.setText(name);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript is turned on before the first loadUrl so the page's scripts run from the
        // start.
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The parameter shadows the outer url, so this test is always true and every link
                // is loaded inside this WebView; true keeps the WebView from loading it again.
                if (url.equals(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.loadUrl(url);
        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the URL and the video type to ExampleActivity under the keys url and
                // type.
                startActivity(new Intent(getActivity(), ExampleActivity.class).putExtra("url", url).putExtra("type", type_video));
            }
        });
    }
}
