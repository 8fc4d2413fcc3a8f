/*
 * Applies one of the share view model's live data streams to the incoming-share bottom sheet, with
 * type matching the stream it was registered for. Type 0 fills the texts, button icon and image
 * from the share content, 1 dismisses the sheet, 2 sets whether the action button is enabled, and
 * any other value swaps the card for the animation view. All binding access is null-safe, so
 * updates that arrive while the binding is null are dropped.
 */
package app.share3

import android.view.View
import androidx.lifecycle.Observer
import app.imageload.loadImageInto
import app.share.ShareContent

class IncomingStateObserver(
    val fragment: ShareIncomingBottomSheetFragment,
    val type: Int,
) : Observer<Any?> {
    // type selects which of the fragment's live data streams this observer handles
    override fun onChanged(t: Any?) {
        val fragment = fragment
        when (type) {
            0 -> {
                // A null content value leaves the sheet unchanged.
                val result = t as ShareContent?
                if (result != null) {
                    fragment.binding?.footerText?.text = result.title
                    fragment.binding?.actionButton?.text = result.primaryButtonText
                    fragment.binding?.titleText?.text = result.description
                    result.imageRes?.let {
                        // The icon goes on the left of the button and the other three drawable
                        // slots are cleared; a null imageRes leaves the button's drawables as they
                        // were.
                        fragment.binding?.actionButton?.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    }
                    val imageUrl = result.shareImageUrl
                    // The image load gets the fragment's current app theme.
                    loadImageInto(imageUrl, fragment.binding?.imageView, theme = fragment.getAppTheme())
                }
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                val isEnabled = t as Boolean?
                fragment.logger.log("JalleTixBottomSheetFragment", "primaryButtonStateLiveData - value: $isEnabled")
                // A null value keeps the button's current enabled state.
                isEnabled?.let { fragment.binding?.actionButton?.isEnabled = it }
            }
            else -> {
                (t as Boolean?)?.let { show ->
                    if (show) {
                        // While the animation shows, the card is INVISIBLE rather than GONE, so it
                        // keeps its space in the layout.
                        fragment.binding?.cardView?.visibility =
                            View.INVISIBLE
                        fragment.binding?.animationView?.visibility =
                            View.VISIBLE
                    } else {
                        fragment.binding?.cardView?.visibility =
                            View.VISIBLE
                        // GONE takes the animation out of the layout entirely.
                        fragment.binding?.animationView?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
