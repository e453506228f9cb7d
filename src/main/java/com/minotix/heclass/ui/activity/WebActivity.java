/*
 * Shows a web page in a WebView built in code and placed inside the vContext container. show
 * builds the launch intent. initView creates and attaches the view, and initData loads the
 * address. Back presses walk the page history before closing the screen, and onDestroy detaches
 * and destroys the view.
 */
package com.minotix.heclass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseActivity;

/**
 * 网页：extra "data" 为地址，"name" 为标题
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.v_context)
    LinearLayout vContext;
    @BindView(R.id.tb_web_title)
    TitleBar tbWebTitle;

    private WebView webView;

    public static void show(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("name", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_web_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        tbWebTitle.setTitle(getIntent().getStringExtra("name"));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的跳转留在本 WebView 中
        webView.setWebViewClient(new WebViewClient());
        vContext.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        // Relies on initView having created webView first; loading before that would hit a null
        // field.
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history while there is any, so a back press closes the screen only from
        // the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before destroy, and the field is nulled so the
            // back handler's null check sees it gone.
            vContext.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
