/*
 * Static WebView messaging helpers. addWebMessageListener registers a listener through the WebView
 * provider's boundary interface, but only when the web message listener feature is supported.
 * getWebViewPackageInfo reads the loaded WebView package by reflection.
 */
package app.webmessage;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import app.barcode.WebMessageAdapter;
import app.push.NotificationHolder;
import app.push.WebViewFeature;
import app.push.WebViewProviderFactory;
import callbacks.EmptyCallback;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebMessagingCompat {
    public static final int SUPPORT_NONE = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Registers contentFilter under the name str. The set is converted to a String[], and the
     * listener is wrapped first in EmptyCallback and then in WebMessageAdapter before it reaches
     * the provider.
     */
    public static void addWebMessageListener(
            WebView webView,
            String str,
            Set set,
            WebMessageListener contentFilter) {
        // The feature check runs first, so an unsupported WebView fails with
        // UnsupportedOperationException before any provider object is created.
        if (!WebViewFeature.WEB_MESSAGE_LISTENER_FEATURE.isSupported()) {
            throw new UnsupportedOperationException(
                    "This method is not supported by the current version of the framework and the"
                            + " current WebView APK");
        }
        ((WebViewProviderBoundaryInterface)
                        new NotificationHolder(
                                        WebViewProviderFactory.INSTANCE.createWebView(webView), 0)
                                .value)
                .addWebMessageListener(
                        str,
                        (String[]) set.toArray(new String[0]),
                        new WebMessageAdapter(
                                new EmptyCallback(contentFilter, 29)));
    }

    public static PackageInfo getWebViewPackageInfo()
            throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException,
                    InvocationTargetException {
        // getLoadedPackageInfo is looked up by name on android.webkit.WebViewFactory and invoked
        // as a static method with a null receiver. A missing class or method, or a failure inside
        // the call, surfaces as one of the declared checked exceptions.
        return (PackageInfo)
                Class.forName("android.webkit.WebViewFactory")
                        .getMethod("getLoadedPackageInfo")
                        .invoke(null);
    }
}
