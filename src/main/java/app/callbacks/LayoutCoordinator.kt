package app.callbacks

import android.view.View
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * One coordinator in a layout chain: its layer is drawn by [layer]; [outerCoordinator] is the one that wraps it.
 * Invalidating a coordinator without a layer of its own invalidates the wrapping one.
 */
open class LayoutCoordinator(@JvmField val outerCoordinator: LayoutCoordinator?, @JvmField val layer: View?) {

    fun invalidateLayer() {
        if (layer != null) layer.invalidate() else outerCoordinator?.invalidateLayer()
    }

    companion object {
        /** The shared scope layer blocks are run in before their properties are applied. */
        @JvmField
        val layerScope: GraphicsLayerScope = GraphicsLayerScope()
    }
}
