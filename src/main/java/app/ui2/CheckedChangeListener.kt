/*
 * Routes a compound button's checked-state change to one of several owners, with variantId
 * choosing both the branch and the type that owner is cast to. Most branches pass the new state to
 * a view model's toggleOfflineDownload. They then show downloading at progress 0 when checked, or
 * restore the idle offline UI when unchecked. Variants 4 and 5 instead update a settings flag or a
 * notification setting. An owner that does not match its variant throws ClassCastException on the
 * first change.
 */
package app.ui2

import android.widget.CompoundButton
import app.barcode.BarcodeUtils
import app.bundle.BundleListener
import app.collection.ItemEventDispatcher
import app.devconsole.DevConsoleFragment
import app.feed4.DownloadViewHolder
import app.library.holders.ContentItemViewHolder
import app.library.holders.OfflineItemViewHolder
import app.model.notification.NotificationSetting
import app.notification.ProfileNotificationFragment
import app.playlist.PlaylistFragment
import app.privobex.DetailsEventRouter
import app.privobex.MomentDetailsBottomSheetFragment
import app.privobex.SingleDetailsBSFragment
import app.privobex.SingleDetailsFragment
import com.google.android.material.chip.Chip

/**
 * Every branch casts owner without checking, so the owner and variantId passed at construction
 * must stay paired for the listener's whole life.
 */
class CheckedChangeListener(private val owner: Any, private val variantId: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (variantId) {
            0 -> (owner as Chip).W?.onCheckedChanged(buttonView, isChecked)
            1 -> {
                // Pass the new state to the owning screen's view model, then update the holder.
                val holder = owner as DownloadViewHolder
                (holder.listener as BundleListener).fragment.viewModel.toggleOfflineDownload(isChecked)
                if (isChecked) {
                    holder.showDownloadProgress(0)
                } else {
                    holder.resetOfflineState()
                }
            }
            // The view model is told only when the dispatcher's itemListenerType is 1; for any
            // other type the holder's UI still changes but nothing is forwarded.
            2 -> {
                val holder = owner as OfflineItemViewHolder
                val dispatcher = holder.listener as ItemEventDispatcher
                when (dispatcher.itemListenerType) {
                    1 -> (dispatcher.fragment as PlaylistFragment).viewModel.toggleOfflineDownload(isChecked)
                }
                if (isChecked) {
                    holder.showDownloading(0)
                } else {
                    holder.showOfflineButton()
                }
            }
            // Follows the same forwarding rule as variant 2, but unchecking hides the downloading
            // indicator instead of showing the offline button.
            3 -> {
                val holder = owner as ContentItemViewHolder
                val dispatcher = holder.listener as ItemEventDispatcher
                when (dispatcher.itemListenerType) {
                    1 -> (dispatcher.fragment as PlaylistFragment).viewModel.toggleOfflineDownload(isChecked)
                }
                if (isChecked) {
                    holder.showDownloading(0)
                } else {
                    holder.hideDownloading()
                }
            }
            // When settings is null the change does nothing beyond the button's own state.
            4 -> {
                val settings = (owner as DevConsoleFragment).viewModel.settings
                if (settings != null) {
                    settings.enabled = isChecked
                }
            }
            5 -> {
                val frag = owner as ProfileNotificationFragment
                val vm = frag.viewModel
                val data = vm.settings
                val setting = data.value as NotificationSetting?
                if (setting != null) {
                    data.j(setting.copy(enabled = isChecked))
                    // Only disabling is saved at once; enabling leads to the permission request
                    // below instead.
                    if (!isChecked) {
                        vm.saveSetting()
                    }
                }
                // The permission is requested whenever the box is checked, even with no setting
                // loaded, and the request is skipped once the fragment has no activity.
                if (isChecked) {
                    val act = frag.activity
                    if (act != null) {
                        BarcodeUtils.requestNotificationPermission(act)
                    }
                }
            }
            else -> {
                // Every variantId outside 0 to 5 lands here; router.kind 0 and 1 select the
                // bottom-sheet hosts, and any other kind is cast to SingleDetailsFragment.
                val holder = owner as ContentItemViewHolder
                val router = holder.listener as DetailsEventRouter
                val type = router.kind
                val fragment = router.host
                when (type) {
                    0 -> (fragment as MomentDetailsBottomSheetFragment).viewModel.toggleOfflineDownload(isChecked)
                    1 -> (fragment as SingleDetailsBSFragment).viewModel.toggleOfflineDownload(isChecked)
                    else -> (fragment as SingleDetailsFragment).viewModel.toggleOfflineDownload(isChecked)
                }
                if (isChecked) {
                    holder.showDownloadingFromCard(0)
                } else {
                    holder.hideDownloadingFromCard()
                }
            }
        }
    }
}
