package uinode

/** Where a coordinator is placed: [position] (packed x/y), [zIndex], and the [layerBlock] of its layer if any. */
interface PlacementParams {
    val position: Long
    val zIndex: Float
    val layerBlock: Any?
}
