package com.cafe.filmy.webutils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractActivity;
import com.cafe.filmy.fragments.FragmentFullVideo;

/**
 * The web player: shows the "url" extra. A "type" of VIDEO is a video link, played in
 * FragmentFullVideo's embedded player page; any other link is shown as the page itself.
 */
public class ExampleActivity extends MyAbstractActivity {
    public static final int VIDEO = 1;

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        listners();
    }

    @Override
    public void initview() {
        setContentView(R.layout.activity_example);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        if (getIntent().getIntExtra("type", 0) == VIDEO) {
            mWebView.setVisibility(View.GONE);
            loadFragment(FragmentFullVideo.getInstance(url), R.id.flayout);
        } else {
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void listners() {

    }
}
