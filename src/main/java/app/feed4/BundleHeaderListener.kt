package app.feed4

import app.model2.BundleHeaderItem
import app.sharing.ShareRequestParams
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton
import listeners.ItemListener

/**
 * What the header of a bundle screen reports: its buttons, its favourite toggle and its offline
 * download switch. The header also asks it for the bundle's offline state to show.
 */
interface BundleHeaderListener : ItemListener {

    /** The upgrade button of a locked bundle was tapped. */
    fun onUpgradeClick(params: ShareRequestParams)

    /** The main button of an unlocked bundle was tapped. */
    fun onBundleButtonClick(item: BundleHeaderItem)

    /** The cover was tapped, to share the bundle. */
    fun onShareClick(params: ShareRequestParams)

    /** The favourite toggle changed to [isChecked]; [toggle] is set back if the change fails. */
    fun onFavouriteToggle(item: BundleHeaderItem, isChecked: Boolean, toggle: SilentlyCheckableToggleButton)

    /** Calls [callback] with whether the bundle is available offline, now and when that changes. */
    fun observeMediaAvailableOffline(callback: (Boolean) -> Unit)

    /** Calls [callback] with the download's progress in percent while the bundle downloads. */
    fun observeDownloadProgress(callback: (Int) -> Unit)

    /** The offline download switch changed: true downloads the bundle, false removes it. */
    fun onDownloadOfflineChanged(isChecked: Boolean)

    /** The offline library link of the download message was tapped. */
    fun onOpenOfflineLibrary()
}
