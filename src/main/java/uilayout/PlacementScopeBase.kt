package uilayout

import uinode.Coordinator

/** The scope coordinators are placed in. */
abstract class PlacementScopeBase {
    companion object {
        /** Places [coordinator] at [position] with no layer. */
        @JvmStatic
        fun place(coordinator: Coordinator, position: Long, zIndex: Float) = coordinator.placeAt(position, zIndex, null)

        /** Places [coordinator] at [position] on a layer set up by [layerBlock]. */
        @JvmStatic
        fun placeWithLayer(coordinator: Coordinator, position: Long, zIndex: Float, layerBlock: Any) =
            coordinator.placeAt(position, zIndex, layerBlock)
    }
}
