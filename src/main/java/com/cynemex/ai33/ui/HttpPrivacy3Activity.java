/*
 * Shows one agreement page in a WebView, picked by the "type" intent extra (default 1). Type 1
 * loads the bundled user agreement, 2 loads a remote privacy page whose query carries the app
 * name, company and contact, 3 and 1001 load bundled list pages, and 123123 formats
 * vipAgreementUrl. Any other value loads nothing and sets no title. Load progress drives a
 * ProgressBar. Pages can read the same three values through AppInfoBridge, registered as
 * "DuanZiObject".
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityPrivacyBinding;
import com.cynemex.ai33.view.LollipopFixedWebView;

import q1.AppMetaUtil;

import v1.ClipboardHelper;

/**
 * 隐私协议
 **/
public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {


    /**
     * Chooses the page; see the branches at the end of init.
     */
    private int type = 1;
    private String personalInfoUrl = "http://privacy.vendor-b.example/aitool_personal.html?n=%s&gs=%s&qq=%s";
    private String otherSdkUrl = "http://privacy.vendor-b.example/aitool_other_sdk.html?n=%s&gs=%s&qq=%s";
    /**
     * Its three %s placeholders are filled in order with app name, company and contact.
     */
    public static String vipAgreementUrl = "http://privacy.vendor-a.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    /**
     * A maximum of 100 matches the 0 to 100 progress that onProgressChanged reports.
     */
    public ProgressBar bar;

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        bar = findViewById(R.id.webProgress);
        bar.setMax(100);
        LollipopFixedWebView webView = findViewById(R.id.webView);
        webView.setBackgroundColor(Color.parseColor("#131822"));
        // Alpha 0 on the background drawable makes the color set above fully transparent.
        webView.getBackground().setAlpha(0);

        // Registered before any URL loads, so the first page can already call the bridge.
        webView.addJavascriptInterface(new AppInfoBridge(this, AppMetaUtil.getAppName(this), AppMetaUtil
                .getMetaValue(this, "COMPANY_NAME"), AppMetaUtil.getMetaValue(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes interface names that some older WebView versions register on their own, so pages
        // see only the bridge added above.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the default, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                bar.setProgress(newProgress);
            }
        });

        if (type == 1) {
            setCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            setCustomTitle("隐私政策");
            // The query is built by plain concatenation. The contact value has the two literal
            // substrings shown removed before it is appended.
            String url = "http://privacy.vendor-c.example/aitool_white_text.html?n=" + ClipboardHelper.getAppName() +
                    "&gs=" + ClipboardHelper.getMetaValue("COMPANY_NAME") +
                    "&qq=" + ClipboardHelper.getMetaValue("KEFU_QQ").replace("QQ", "").replace("@qq.com", "");

            webView.loadUrl(url);
        } else if (type == 3) {
            setCustomTitle("个人信息收集清单");
            // The format string has no placeholders, so String.format ignores the three arguments
            // and returns the asset path unchanged; the same holds for type 1001.
            String url = String.format("file:///android_asset/peopleinfosdklist.html", AppMetaUtil.getAppName(this), AppMetaUtil
                    .getMetaValue(this, "COMPANY_NAME"), AppMetaUtil.getMetaValue(this, "KEFU_QQ"));
            webView.loadUrl(url);
        } else if (type == 1001) {
            setCustomTitle("第三方SDK共享清单");
            String url = String.format("file:///android_asset/othersdk.html", AppMetaUtil.getAppName(this), AppMetaUtil
                    .getMetaValue(this, "COMPANY_NAME"), AppMetaUtil.getMetaValue(this, "KEFU_QQ"));
            webView.loadUrl(url);
        } else if (type == 123123) {
            setCustomTitle("会员服务协议");
            String url = String.format(vipAgreementUrl, AppMetaUtil.getAppName(this), AppMetaUtil
                    .getMetaValue(this, "COMPANY_NAME"), AppMetaUtil.getMetaValue(this, "KEFU_QQ"));
            webView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested again on every resume, not only once in init.
        adControl.showAd(viewBinding.addLine, this);
    }

    /**
     * 跳转
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    public static class AppInfoBridge {
        public String appName;
        public String company;
        public String kefuQq;

        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }

}
