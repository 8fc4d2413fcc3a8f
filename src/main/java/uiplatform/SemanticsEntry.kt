package uiplatform

import uinode.LayoutNode

/** A semantics node the accessibility bridge knows, and the layout node behind it. */
interface SemanticsEntry {
    val node: Node?

    interface Node {
        val layoutNode: LayoutNode?
    }
}
