/*
 * Reports media status to a content item view holder as a function object. Kind 0 reads the input
 * as a Boolean for offline availability. Any other kind reads it as numeric download progress.
 * Both cases log the value, then switch the card between offline and downloading states.
 */
package binding

import app.library.holders.ContentItemViewHolder

class MediaStatusCallback(private val presenter: ContentItemViewHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val received = p1 as Boolean
                val tag = presenter.className
                presenter.logger.debug(tag, "isMediaAvailableOffline: $received")
                if (received) {
                    presenter.applyOfflineLibraryStateFromCard()
                } else {
                    presenter.hideDownloadingFromCard()
                }
            }
            else -> {
                // toInt truncates, so 99.7 becomes 99; 99 is below 99.5, so the card shows
                // downloading at 99. Only values of 100 or more count as complete.
                val slot = (p1 as Number).toInt()
                val tag = presenter.className
                presenter.logger.debug(tag, "onMediaDownloadCallback: $slot")
                if (slot.toDouble() >= 99.5) {
                    presenter.applyOfflineLibraryStateFromCard()
                } else {
                    presenter.showDownloadingFromCard(slot)
                }
            }
        }
    }
}
