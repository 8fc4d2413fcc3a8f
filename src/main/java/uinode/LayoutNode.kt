package uinode

import uimodifier.ModifierNode

/** A node of the layout tree: its modifier [nodes] and the [owner] it is attached to (null before). */
interface LayoutNode {
    val nodes: Chain
    val owner: Any?

    /** The modifier chain of a layout node, from [head] to [tail]. */
    interface Chain {
        val head: ModifierNode
        val tail: ModifierNode
    }
}
