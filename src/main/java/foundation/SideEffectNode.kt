/*
 * Whenever its reads change, the node reads the current pinnable item through DispatchLambda kind
 * 0 and, while shouldPin is set, swaps pins so only that latest item stays pinned. It releases the
 * item on detach.
 */
package foundation

import kotlin.jvm.internal.Ref
import lazylayout.PinnableItem
import uimodifier.ModifierNode
import uinode.LocalReader
import uinode.NodeUtils
import uinode.ReadObserver

/** Keeps the current pinnable item pinned while [shouldPin] is set. */
class SideEffectNode : ModifierNode(), LocalReader, ReadObserver {
    var disposableHandle: PinnableItem? = null
    var shouldPin: Boolean = false

    override fun onReadsChanged() {
        val ref = Ref.ObjectRef<Any?>()
        NodeUtils.observeReads(this, DispatchLambda(0, ref, this))
        val handle = ref.element as PinnableItem?
        if (shouldPin) {
            val previous = disposableHandle
            previous?.release()
            handle?.pin()
            disposableHandle = handle
        }
    }

    override fun onDetached() {
        val handle = disposableHandle
        handle?.release()
        disposableHandle = null
    }
}
