package uinode

import androidx.compose.ui.graphics.Canvas
import uilayout.PlacementScopeBase

/** Measures, places and draws one layer of a layout node. */
interface Coordinator {
    /** The lookahead pass of this coordinator; null when there is none. */
    val lookahead: Lookahead?

    fun placeAt(position: Long, zIndex: Float, layerBlock: Any?)
    fun drawWithCanvas(canvas: Canvas)

    /** The lookahead pass, and the scope it places in. */
    interface Lookahead {
        val placementScope: PlacementScopeBase
    }
}
