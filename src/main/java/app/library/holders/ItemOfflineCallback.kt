/*
 * Turns one offline-status value into a ContentItemViewHolder state: kind 0 reads it as an
 * availability flag, and any other kind reads it as a download percentage.
 */
package app.library.holders

import logging.Logger2 as TaggedLogger

internal class ItemOfflineCallback(val owner: ContentItemViewHolder, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val available = p1 as Boolean
                (owner.logger as TaggedLogger).log(ContentItemViewHolder.TAG, "isMediaAvailableOffline: $available")
                if (available) owner.applyOfflineLibraryState() else owner.hideDownloading()
            }
            else -> {
                val progress = (p1 as Number).toInt()
                (owner.logger as TaggedLogger).log(ContentItemViewHolder.TAG, "onMediaDownloadCallback: $progress")
                // The Int progress is compared with 99.5, so 99 keeps showing progress and 100
                // switches to the ready state.
                if (progress >= 99.5) owner.applyOfflineLibraryState() else owner.showDownloading(progress)
            }
        }
    }
}
