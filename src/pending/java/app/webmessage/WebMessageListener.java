/*
 * Callback for a posted web message, given the view, payload, source origin, a main-frame flag and
 * a reply object.
 */
package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessagePayload message, Uri sourceOrigin, boolean isMainFrame, DeepLinkData replyProxy);
}
