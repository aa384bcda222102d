package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * What a JLWebView reports of its page loads: its WebViewClient and WebChromeClient hand each
 * callback on. A listener overrides only the callbacks it needs.
 */
public interface WebLoadingListener {
    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /** title is the page's title once it has loaded. */
    default void onPageFinished(WebView view, String url, String title) {
    }

    default void onPageCommitVisible(WebView view, String url) {
    }

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    default void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
    }

    default void onReceivedTitle(WebView view, String title) {
    }

    default void onProgressChanged(WebView view, int newProgress) {
    }
}
