/*
 * Base activity for pages that show a WebView with a progress bar and an error layout taken from
 * the subclass's layout. initWebView binds those views and installs the clients, and it must run
 * before loadContent, which uses errorLayout without a check. The WebViewClient drives the
 * progress bar and image loading, shows the error layout on failure, cancels pages with SSL
 * errors, and keeps link navigation inside the same WebView. onPageLoaded and onUrlLoading are
 * empty hooks for subclasses.
 */
package com.cynemex.library.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cynemex.library.R;

/**
 * WebActivity 用于轻松加载 webview
 * note:此activity 的布局需含有 web_view、load_error_layout、webview_progress
 */
public class WebActivity extends BaseActivity {

    protected LinearLayout errorLayout;
    protected WebView webView;
    protected ProgressBar progressBar;
    protected String url, html;

    private static final String TAG = WebActivity.class.getSimpleName();

    //网页加载完成时发送空消息的handler
    private Handler handler;

    /**
     * A null handler makes this a no-op; otherwise an empty message with what 0 is sent after each
     * finished page.
     */
    private void sendHandlerMessage() {
        if (null != handler)
            handler.sendEmptyMessage(0);
    }

    //网页操作客户端
    protected WebChromeClient chromeClient = new WebChromeClient() {
        // 加载进度回调
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Progress 100 is never written to the bar, because onPageFinished hides the bar
            // instead.
            if (newProgress != 100) {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    protected WebViewClient webViewClient = new WebViewClient() {

        // 网页加载完成
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            onPageLoaded(view, url);

            progressBar.setVisibility(View.GONE);
            // Images were held back in onPageStarted and are turned on again once the page is
            // done.
            webView.getSettings().setLoadsImagesAutomatically(true);

            //网页加载完毕，发handler消息
            sendHandlerMessage();

        }

        // 网页开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            progressBar.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);
        }

        // webView 加载错误
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The empty page replaces any partially loaded content before the error layout is made
            // visible.
            loadHtml("<html></html>");
            errorLayout.setVisibility(View.VISIBLE);
        }

        // 网页加载https SSL 证书错误回调
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load rather than proceeding past the certificate error.
            handler.cancel();
        }

        // 网页加载URL
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            onUrlLoading(view, url);

            webView.loadUrl(url);
            return true;
        }
    };

    protected void initCookies(Context context, String url) {
        // Cookie acceptance is switched on globally before each URL load.
        android.webkit.CookieSyncManager.createInstance(context);
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);

    }

    /**
     * Central method for binding members to views.
     *
     * @param rootView view，为空时从 activity 中查找
     */
    protected void bindViews(View rootView) {

        if (null != rootView) {
            webView = rootView.findViewById(R.id.web_view);
            errorLayout = rootView.findViewById(R.id.load_error_layout);
            progressBar = rootView.findViewById(R.id.webview_progress);
        } else {
            webView = findViewById(R.id.web_view);
            errorLayout = findViewById(R.id.load_error_layout);
            progressBar = findViewById(R.id.webview_progress);
        }

        String agent = webView.getSettings().getUserAgentString();
        // For example, agent "Mozilla/5.0" becomes "Mozilla/5.0health", and an empty or null agent
        // becomes just "health".
        String newAgent = (!TextUtils.isEmpty(agent)) ? agent+"health" : "health";
        webView.getSettings().setUserAgentString(newAgent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);


        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

    }

    protected void onPageLoaded(View view, String url) {

    }

    protected void onUrlLoading(WebView view, String url) {

    }

    protected void loadUrl(String url) {
        // A null WebView or an empty URL makes this a no-op.
        if (null != webView && !TextUtils.isEmpty(url)) {
            initCookies(this, url);
            webView.loadUrl(url);
        }
    }

    protected void loadHtml(String html) {
        // These settings apply even when html is empty, in which case nothing is loaded.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        if (null != webView && !TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public void loadErrorOnclick(View view) {

    }

    protected void initWebView() {
        // Bind views
        bindViews(null);
    }

    protected void loadContent() {
        // When both url and html are set, both loads are requested, with the HTML one last.
        if (!TextUtils.isEmpty(url)) {
            errorLayout.setVisibility(View.GONE);
            loadUrl(url);
        }
        if (!TextUtils.isEmpty(html)) {
            errorLayout.setVisibility(View.GONE);
            loadHtml(html);
        }
        // With neither set, an empty page is loaded and the error layout keeps its current
        // visibility.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            loadHtml("<html></html>");
        }
    }

    @Override
    protected void onDestroy() {
        // Zoom controls are turned back on while the WebView still exists, before the base class
        // unregisters its receiver.
        if (null != webView)
            webView.getSettings().setBuiltInZoomControls(true);
        super.onDestroy();
    }
}
