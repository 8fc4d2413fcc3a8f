/*
 * Abstract binding pairing a WebView with one nested ToolbarBinding, stored as includedContent,
 * and passing 1 to the superclass to match.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding extends f4.e_2 {

	public final ToolbarBinding includedContent;
	public final WebView webView;

	public WebViewBaseBinding(Object obj, View view, ToolbarBinding toolbarBinding, WebView webView) {
		super(view, 1, obj);
		this.includedContent = toolbarBinding;
		this.webView = webView;
	}
}
