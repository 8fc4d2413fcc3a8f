/*
 * Feeds one offline-status value into an OfflineItemViewHolder: kind 0 reads an availability flag
 * and shows either the ready state or the off switch, and other kinds read a percentage.
 */
package app.library.holders

import logging.Logger2 as TaggedLogger

internal class OfflineCallback(val owner: OfflineItemViewHolder, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val available = p1 as Boolean
                (owner.logger as TaggedLogger).log(OfflineItemViewHolder.TAG, "isMediaAvailableOffline: $available")
                if (available) showOfflineReady(owner) else owner.showOfflineButton()
            }
            else -> {
                val progress = (p1 as Number).toInt()
                (owner.logger as TaggedLogger).log(OfflineItemViewHolder.TAG, "onMediaDownloadCallback: $progress")
                // Ready needs 100 or more, because an Int of 99 is below 99.5.
                if (progress >= 99.5) showOfflineReady(owner) else owner.showDownloading(progress)
            }
        }
    }
}
