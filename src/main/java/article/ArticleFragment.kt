/*
 * Hosts an article screen: a toolbar with back, share and favourite controls above a WebView that
 * shows the article's web link. onViewCreated tints and wires the toolbar and configures the
 * WebView. It then observes two LiveData values from ArticleViewModel: the link, which is loaded
 * into the WebView, and the favourite flag, which drives the toggle. Favourite taps go through
 * ArticleToggleListener, which calls back into the view model. Share taps pass a
 * ShareRequestParams built from the loaded single to the view model's dispatchPlayback.
 */
package article

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.home.MainViewModel
import content.model.ShareType
import app.sharing.ShareRequestParams
import app.theme2.Theme as AppTheme
import app.navigation.Navigator as ArticleView
import app.contract.Dimensioned
import workflow.MasterViewModelListenerFragment
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.web.ContentWebViewClient
import com.daltetia.android.R
import app.databinding.WebViewBaseBinding

@SuppressLint("SetJavaScriptEnabled")
class ArticleFragment : MasterViewModelListenerFragment<ArticleView, ArticleViewModel, WebViewBaseBinding>() {

    override fun layoutResId(theme: AppTheme) = R.layout.fragment_article

    override val viewModelClass = ArticleViewModel::class.java

    override val screenName = TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The theme's minimum and step values are used below as colour resource ids: minimum for
        // the toolbar and root backgrounds, step for the icon tint.
        val dimensions = (viewThemeProvider.getViewTheme(Dimensioned::class.java, theme) as Dimensioned)

        binding.includedContent.toolbar.apply {
            // Adds the status bar height as top padding so the toolbar content sits below the
            // status bar; the other paddings keep their current values.
            setPadding(paddingLeft, this@ArticleFragment.getStatusBarHeight(), paddingRight, paddingBottom)
            // Back navigation goes to the host MainViewModel; the safe call makes the tap do
            // nothing when there is no listener.
            setNavigationOnClickListener { (viewModel.masterCommListener as MainViewModel?)?.navigateBack() }
            title = ""
            setNavigationIcon(R.drawable.ic_back_white)
            // Alter colours
            setBackgroundColor(ContextCompat.getColor(requireContext(), dimensions.minimum))
            // One SRC_ATOP filter recolours the drawn pixels of the back icon, the favourite
            // toggle and the share button with the same tint. The navigation icon is set just
            // above, so navigationIcon is non-null here.
            val colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), dimensions.step), PorterDuff.Mode.SRC_ATOP)
            navigationIcon?.colorFilter = colorFilter
            binding.includedContent.favouriteToggle.colorFilter = colorFilter
            binding.includedContent.shareButton.colorFilter = colorFilter
        }

        val toolbar = binding.includedContent

        toolbar.shareButton.visibility = View.VISIBLE
        toolbar.favouriteToggle.apply {
            visibility = View.VISIBLE
            uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_blue_25_26
            checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
        }

        // Sends a share request for the current single. Before the single has loaded, the id falls
        // back to an empty string and locked falls back to true. The share title is the lowercased
        // article string formatted into share_title_stub.
        toolbar.shareButton.setOnClickListener {
            val single = viewModel.single
            viewModel.dispatchPlayback(
                    ShareRequestParams(
                            ShareType.SINGLE, single?.id ?: "", single?.userData?.locked ?: true, null, viewModel.createUiState(),
                            null, single?.label, viewModel.stringResources.getFormattedString(arrayOf(viewModel.stringResources.getFormattedString(emptyArray(), R.string.article).lowercase()), R.string.share_title_stub),
                            null, single?.userData?.upgradeTo
                    )
            )
        }

        // Action 0 selects ArticleToggleListener's toolbar branch, which casts its targets to this
        // binding and this fragment.
        toolbar.favouriteToggle.setOnToggleListener(ArticleToggleListener(0, toolbar, this))

        with(binding) {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), dimensions.minimum))

            with(webView) {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    setSupportZoom(true)
                    defaultTextEncodingName = "utf-8"
                }
                // The WebView starts hidden, and the content client is given this fragment.
                visibility = View.INVISIBLE
                webChromeClient = ArticleWebChromeClient()
                webViewClient = ContentWebViewClient(this@ArticleFragment, 1)
            }

            // titleLiveData carries the article's web link, not a title; each non-null value is
            // loaded into the WebView.
            viewModel.titleLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    webView.loadUrl(it)
                }
            }

            // Copies the single's favourite flag onto the toggle; a null value leaves the toggle
            // as it is.
            viewModel.favouriteLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.includedContent.favouriteToggle.setCheckedState(it)
                }
            }
        }
    }

    companion object {

        private const val TAG = "ArticleFragment"
    }
}
