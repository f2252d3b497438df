/*
 * Plays one video link inside a WebView by wrapping it in an iframe page. getInstance stores the
 * link in the arguments. initViews builds the HTML behind the shared CSS prefix and loads it with
 * JavaScript on. Whenever the fragment becomes visible to the user, it lets the activity rotate
 * with the sensor.
 */
package com.cafe.filmy.fragments;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractFragment;
import com.cafe.filmy.servers.Constant;

public class FragmentFullVideo extends MyAbstractFragment {
    public static final String LINK = "link";
    String link;
    @BindView(R.id.mWebView)
    WebView mWebView;

    public static Fragment getInstance(String link) {
        Bundle bundle = new Bundle();
        bundle.putString(LINK, link);
        Fragment fragment = new FragmentFullVideo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_video, container, false);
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
        // A missing link reaches the page as the text null, since String.valueOf turns null into
        // that string.
        link = getArguments().getString(LINK);

        // The link is HTML-encoded so quotes or ampersands in it can't end the src attribute
        // early.
        String strformat = Constant.CSS_PROPERTIES_DETAILS + "<html><body><iframe width='420' height='200' src='"
                + TextUtils.htmlEncode(String.valueOf(link))
                + "' frameborder='0' allowFullScreen='allowFullScreen'></iframe>" + "</body></html>";

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load any page it navigates to, rather than
                // handing the URL to another app.
                return false;
            }

        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadData(strformat, "text/html", "utf-8");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }
    }
}
