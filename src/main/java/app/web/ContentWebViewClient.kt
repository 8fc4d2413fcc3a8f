package app.web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The web view client of a screen that shows web content; kind 1 is the article screen, whose web
 * view stays invisible until its page has loaded.
 */
class ContentWebViewClient(
    private val fragment: Fragment,
    private val kind: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (kind == 1 && fragment.isAdded) {
            view.visibility = View.VISIBLE
        }
    }
}
