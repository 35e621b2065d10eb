/*
 * Loads an HTML string into a WebView as UTF-8 text/html.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.webkit.WebView;

public class WebViewUtils {

    public static void loadHtml(WebView webView, String html) {
        // A null base URL makes the page's relative references resolve against about:blank.
        webView.loadDataWithBaseURL(
                null,
                html,
                "text/html; charset=utf-8",
                "UTF-8",
                null
        );
    }
}
