package uinode

import runtimecollection.GrowableArray
import uilayout.PinnableLocals
import uimodifier.ModifierNode

/** Helpers of the modifier nodes. */
object NodeUtils {
    /** The value [local] provides at [node]. */
    @JvmStatic
    fun readLocal(node: ModifierNode, local: PinnableLocals): Any? = local.valueAt(node)

    /** Runs [block], the reads [node] observes. */
    @JvmStatic
    fun observeReads(node: ModifierNode, block: () -> Any?) {
        block()
    }

    /** The last node of [pending], removed; null when there is none. */
    @JvmStatic
    fun popNode(pending: GrowableArray<ModifierNode>?): ModifierNode? =
        if (pending == null || pending.size == 0) null else pending.removeLast()
}
