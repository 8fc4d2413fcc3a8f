package uinode

/** A placement of [layoutNode] through its [coordinator]. */
interface PlacementPass {
    val layoutNode: LayoutNode
    fun coordinator(): Coordinator
}
