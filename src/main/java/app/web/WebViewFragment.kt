package app.web

import app.databinding.WebViewBinding

/**
 * The role of a screen that shows a web page in its [binding]'s web view (the web view layout:
 * toolbar, progress bar, web view); DispatchingObserver's last kind loads a URL into it. No screen
 * of this role is opened yet.
 */
interface WebViewFragment {
    val binding: WebViewBinding
}
