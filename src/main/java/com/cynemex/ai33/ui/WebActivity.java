/*
 * Opens the page passed in the extras from startIntent. The title goes to the title bar, and the
 * url is loaded into the LollipopFixedWebView with JavaScript and DOM storage turned on. The
 * progress bar appears when a page starts, follows the progress the chrome client reports from 0
 * to 100, and is hidden when the page finishes.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityWebBinding;
import com.cynemex.ai33.view.LollipopFixedWebView;

/**
 * Shows a web page under a title.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * init reads back the extras under the same keys, "title" and "url", so both must be passed.
     */
    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setCustomTitle(getIntent().getStringExtra("title"));
        ProgressBar bar = findViewById(R.id.webProgress);
        LollipopFixedWebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView and drives the
        // visibility of the bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                bar.setProgress(newProgress);
            }
        });
        // The page is loaded last, after both clients are attached, so the start and progress of
        // the first page reach the bar.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
