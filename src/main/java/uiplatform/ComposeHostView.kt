package uiplatform

import android.content.Context
import android.view.ViewGroup
import uilayout.PlacementScopeBase

/** The view that hosts a composition. */
interface ComposeHostView {
    val placementScope: PlacementScopeBase

    @Suppress("FunctionName")
    fun `getAndroidViewsHandler$ui_release`(): ViewsHandler

    /** Holds the embedded Android views, each mapped to its layout node and back. */
    abstract class ViewsHandler(context: Context) : ViewGroup(context) {
        val layoutNodeToHolder: HashMap<Any?, Any?> = HashMap()
        val holderToLayoutNode: HashMap<Any?, Any?> = HashMap()
    }
}
