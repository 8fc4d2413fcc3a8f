/*
 * Click listener on a download-style row holder that hands its fixed share parameters to the
 * holder's bundle listener. Both branches of the kind switch make the same share call, so every
 * kind value behaves identically.
 */
package app.feed4

import android.view.View
import app.bundle.BundleListener as BundleCallbacks
import app.sharing.ShareRequestParams

class ShareClickListener(holder: DownloadViewHolder, shareParams: ShareRequestParams, kind: Int) :
    View.OnClickListener {
    val holder: DownloadViewHolder
    val shareParams: ShareRequestParams
    val kind: Int

    init {
        this.holder = holder
        this.shareParams = shareParams
        this.kind = kind
    }

    override fun onClick(view: View) {
        val kind = kind
        val shareParams: ShareRequestParams = shareParams
        val holder: DownloadViewHolder = holder
        when (kind) {
            0 -> {
                (holder.listener as BundleCallbacks).share(shareParams)
            }
            else -> {
                (holder.listener as BundleCallbacks).share(shareParams)
            }
        }
    }
}
