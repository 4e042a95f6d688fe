/*
 * WebView that adds a horizontal ProgressBar child at its top and turns on JavaScript and DOM
 * storage. It installs its own WebViewClient and WebChromeClient, which drive the bar and pass
 * events on to an optional WebCallBack. Calling setWebViewClient or setWebChromeClient later
 * replaces these clients and stops both the bar and the events they pass on.
 */
package com.calnenia.taobu.views.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top, hidden once a page has loaded. It reports the
 * page's events to the WebCallBack set on it.
 */
public class ProgressWebView extends WebView {

    public interface WebCallBack {
        void onPageFinished(WebView webView, String url);

        void onProgressChanged(WebView webView, int progress);

        void onLoadResource(WebView webView, String url);

        void onReceivedTitle(String title);

        void onUrlChanged(String url);

        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
    }

    private final ProgressBar progressBar;
    /**
     * Null until setOnWebCallBack is called; every forward checks it, so events that arrive before
     * then are dropped.
     */
    private WebCallBack callBack;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so these are AbsoluteLayout params: full width, 3dp
        // high, at x 0 and y 0; e.g. density 3 gives 9px.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(VISIBLE);
                if (callBack != null) {
                    callBack.onPageStarted(view, url, favicon);
                    // onUrlChanged fires only here, at page start, with the same url as
                    // onPageStarted.
                    callBack.onUrlChanged(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden at finish even if the reported progress never reached 100.
                progressBar.setVisibility(GONE);
                if (callBack != null) callBack.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (callBack != null) callBack.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (callBack != null) callBack.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Values 0-99 show the bar and 100 hides it, so a new load starting at a lower
                // value shows it again.
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                if (callBack != null) callBack.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callBack != null) callBack.onReceivedTitle(title);
            }
        });
    }

    /**
     * Replaces any previous callback; null stops all forwarding.
     */
    public void setOnWebCallBack(WebCallBack callBack) {
        this.callBack = callBack;
    }
}
