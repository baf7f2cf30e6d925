/*
 * Shows one of three bundled HTML pages in a WebView, picked by an int passed through launch.
 * initViews reads that int, then sets the top bar title and loads the matching asset. A
 * WebViewClient set up first fills in each loaded page by running JavaScript calls with the
 * company name and the app name, plus VIP text and a QQ number on the purchase page. The top bar's
 * back button closes the activity.
 */
package com.melrivel.gushici.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.util.QqConfigLoader;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The type goes in the "type" extra. 0 means the privacy policy, 2 the purchase notes, and any
     * other value the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, so the privacy policy is shown. The value is final so that
        // the WebViewClient below can use it.
        final int type = getIntent().getIntExtra("type", 0);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // The scripts run in onPageFinished, after the asset has loaded. Their result callbacks
        // are empty, so any return value is dropped.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PrivacyActivity.this.webView.evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                int i = type;
                // Example: launch(context, 2) loads vip.html under the purchase-notes title, and
                // only in that case are setVipContent and setqq also called.
                if (i == 2) {
                    PrivacyActivity.this.webView.evaluateJavascript("setVipContent('热门诗词、百万诗库、经典名句、诗词鉴赏')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    PrivacyActivity.this.webView.evaluateJavascript("setqq('" + QqConfigLoader.qqNumber + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
                PrivacyActivity.this.webView.evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            this.topBar.setTitle("隐私政策");
            this.webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            this.topBar.setTitle("购买须知");
            this.webView.loadUrl("file:///android_asset/vip.html");
        } else {
            this.topBar.setTitle("用户协议");
            this.webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        this.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));
    }
}
