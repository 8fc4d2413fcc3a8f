/*
 * Abstract binding for a web page screen that holds a WebView, a ProgressBar, a toolbar and a
 * divider in final fields, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import f4.e_2;

public abstract class WebViewBinding extends e_2 {

    public final ProgressBar progressBar;
    public final View divider;
    public final WebView webView;
    public final Toolbar toolbar;

    /**
     * The progress bar comes first and the web view last in argument order, with the toolbar
     * before the divider.
     */
    public WebViewBinding(Object component, View view, ProgressBar progress,
            Toolbar toolbar, View divider, WebView webView) {
        super(view, 0, component);

        this.progressBar = progress;
        this.toolbar = toolbar;
        this.divider = divider;
        this.webView = webView;
    }
}
