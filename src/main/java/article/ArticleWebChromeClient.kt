/*
 * Gives the article WebView a chrome client whose progress callback does nothing.
 */
package article

import android.webkit.WebChromeClient
import android.webkit.WebView

class ArticleWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, progress: Int) {
    }
}
