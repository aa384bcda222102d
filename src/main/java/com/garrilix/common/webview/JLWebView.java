package com.garrilix.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebLoadingListener;

/**
 * The app's WebView: JavaScript and DOM storage on, page events handed to a WebLoadingListener,
 * and file inputs answered through the activity's picker (the activity passes the picked files
 * back with setFileUris).
 */
public class JLWebView extends WebView {
    /** The request code of the file picker started for a page's file input. */
    public static final int REQUEST_FILE_CHOOSER = 0x4a4c;

    private Activity activity;
    private WebLoadingListener webLoadingListener;
    private ValueCallback<Uri[]> filePathCallback;

    public JLWebView(Context context) {
        this(context, (AttributeSet) null);
    }

    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = findActivity(context);
        init();
    }

    public JLWebView(Context context, Activity activity) {
        super(context);
        this.activity = activity != null ? activity : findActivity(context);
        init();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webLoadingListener != null) {
                    webLoadingListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webLoadingListener != null) {
                    webLoadingListener.onPageFinished(view, url, view.getTitle());
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                if (webLoadingListener != null) {
                    webLoadingListener.onPageCommitVisible(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                    WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedHttpError(view, request, errorResponse);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webLoadingListener != null) {
                    webLoadingListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                    FileChooserParams fileChooserParams) {
                if (activity == null) {
                    return false;
                }
                // A picker still open is answered with nothing before the new one starts.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public WebLoadingListener getWebLoadingListener() {
        return webLoadingListener;
    }

    public void setWebLoadingListener(WebLoadingListener webLoadingListener) {
        this.webLoadingListener = webLoadingListener;
    }

    /** Answers the page's open file input with the picked files; null when nothing was picked. */
    public void setFileUris(Uri[] uris) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
    }
}
