package uimodifier

/**
 * One node of a modifier chain: [kinds] are the capabilities it has, [childKinds] those of it and
 * the nodes after it; [child] is the next node of the chain, [next] the next delegate of its holder.
 */
abstract class ModifierNode {
    var kinds: Int = 0
    var childKinds: Int = 0
    var child: ModifierNode? = null
    var next: ModifierNode? = null

    /** Called when the node leaves the layout. */
    open fun onDetached() {}
}
