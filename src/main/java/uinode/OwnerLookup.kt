package uinode

/** The owner of a layout node. */
object OwnerLookup {
    /** [node]'s owner; throws when the node is not attached. */
    @JvmStatic
    fun requireOwner(node: LayoutNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
