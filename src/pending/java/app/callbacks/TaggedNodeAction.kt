/*
 * Implements a set of one-argument node callbacks, selected by id, that the companion object
 * exposes as shared singletons. invoke casts its argument to the type the id expects and routes
 * it: ids 0 and 1 call into the element, ids 2–7 reset boolean flags, 8 and 9 touch a
 * coordinator's layer, 10 and 11 check owner-scope validity, and any other id reaches
 * applyNodeFlags. Every path returns Unit except id 11, which returns a Boolean.
 */
package app.callbacks

import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.a_2
import app.platform.PlatformOwnerView
import kotlin.jvm.internal.Lambda

/**
 * The id is fixed per instance, so each companion constant always runs the same branch.
 */
class TaggedNodeAction(@JvmField val id: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    companion object {
        @JvmField val NODE_CALLBACK = TaggedNodeAction(1)
        @JvmField val CLEAR_ACTIVE = TaggedNodeAction(2)
        @JvmField val SAVE_ACTIVE = TaggedNodeAction(3)
        @JvmField val CLEAR_PENDING = TaggedNodeAction(4)
        @JvmField val CLEAR_ACTIVE_SECONDARY = TaggedNodeAction(5)
        @JvmField val SAVE_ACTIVE_SECONDARY = TaggedNodeAction(6)
        @JvmField val CLEAR_PENDING_SECONDARY = TaggedNodeAction(7)
        @JvmField val INVALIDATE_LAYER = TaggedNodeAction(8)
        @JvmField val UPDATE_LAYER_PARAMS = TaggedNodeAction(9)
        @JvmField val NOTIFY_OBSERVER = TaggedNodeAction(10)
        @JvmField val IS_INVALID_SCOPE = TaggedNodeAction(11)
        @JvmField val REMEASURE = TaggedNodeAction(12)
        @JvmField val REMEASURE_SECONDARY = TaggedNodeAction(13)
        @JvmField val RELAYOUT = TaggedNodeAction(14)
        @JvmField val RELAYOUT_SECONDARY = TaggedNodeAction(15)
        @JvmField val FORCE_REMEASURE = TaggedNodeAction(16)
        @JvmField val FORCE_RELAYOUT = TaggedNodeAction(17)
        @JvmField val ATTACHED_CALLBACK = TaggedNodeAction(18)
    }

    /**
     * Every branch first checks node.S(); 12 and 13 share a call, as do 14 and 15, while 16 and 17
     * pass false and 3 to static helpers, and 18 or any other id falls to Q().
     */
    fun applyNodeFlags(node: a_2) {
        when (id) {
            12, 13 -> if (node.S()) node.o0(false)
            14, 15 -> if (node.S()) node.m0(false)
            16 -> if (node.S()) a_2.n0(node, false, 3)
            17 -> if (node.S()) a_2.p0(node, false, 3)
            else -> if (node.S()) node.Q()
        }
    }

    /**
     * Ids 5–7 repeat 2–4: 2 and 5 clear active, 3 and 6 copy active into wasActive, and 4 and 7
     * clear pending; any other id also clears pending.
     */
    fun resetNodeFlags(owner: FlagOwner) {
        when (id) {
            2 -> owner.flags().active = false
            3 -> owner.flags().wasActive = owner.flags().active
            4 -> owner.flags().pending = false
            5 -> owner.flags().active = false
            6 -> owner.flags().wasActive = owner.flags().active
            else -> owner.flags().pending = false
        }
    }

    /**
     * invoke sends only ids 8 and 9 here: 8 invalidates an existing layer, and 9 updates layer
     * parameters only while the coordinator's owner scope is valid.
     */
    fun updateCoordinator(coordinator: LayoutCoordinator) {
        when (id) {
            8 -> coordinator.layer?.invalidate()
            else -> if (coordinator.isValidOwnerScope()) {
                val source = coordinator.layerProperties
                if (source == null) {
                    // With no properties to compare, parameters are updated without change
                    // detection.
                    coordinator.updateLayerParameters(true)
                } else {
                    // Snapshot the current properties so a change can be detected after the update
                    val dest = LayoutCoordinator.scratchProperties
                    // scratchProperties is a single object on LayoutCoordinator's companion, so
                    // each call overwrites the previous snapshot.
                    dest.scaleX = source.scaleX; dest.scaleY = source.scaleY
                    dest.translationX = source.translationX; dest.translationY = source.translationY
                    dest.rotationX = source.rotationX; dest.rotationY = source.rotationY
                    dest.rotationZ = source.rotationZ; dest.cameraDistance = source.cameraDistance
                    dest.transformOrigin = source.transformOrigin
                    coordinator.updateLayerParameters(true)
                    // Compares all nine copied fields; for example, scaleX going from 1.0 to 2.0
                    // during the update makes this true and schedules the node, while an unchanged
                    // set does nothing more.
                    if (dest.scaleX != source.scaleX || dest.scaleY != source.scaleY ||
                        dest.translationX != source.translationX || dest.translationY != source.translationY ||
                        dest.rotationX != source.rotationX || dest.rotationY != source.rotationY ||
                        dest.rotationZ != source.rotationZ || dest.cameraDistance != source.cameraDistance ||
                        dest.transformOrigin != source.transformOrigin
                    ) {
                        val node = coordinator.layoutNode
                        val layoutState = node.t()
                        // Only while readersCount is positive: a pending layout or lookahead
                        // layout triggers node.o0(false), and parent data is marked dirty.
                        if (layoutState.readersCount > 0) {
                            if (layoutState.layoutPending || layoutState.lookaheadLayoutPending) node.o0(false)
                            layoutState.measureDelegate.markParentDataDirty()
                        }
                        // Without an owner the node is not queued; with one, it is added to the
                        // scheduler's pending nodes, r0 is set and an update is requested.
                        val owner: Owner? = node.W
                        if (owner != null) {
                            val view = owner as PlatformOwnerView
                            view.layoutScheduler.pending.nodes.add(node)
                            node.r0 = true
                            view.requestUpdate(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * The return type is Any so that id 11 can return a Boolean; all other ids return Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> NodeDispatch.dispatchUpdate(p1 as NodeElement)
            1 -> (p1 as NodeElement).onUpdated()
            2, 3, 4, 5, 6, 7 -> resetNodeFlags(p1 as FlagOwner)
            8, 9 -> updateCoordinator(p1 as LayoutCoordinator)
            10 -> {
                val scope = p1 as ObserverScope
                // An invalid scope skips the observer notification.
                if (scope.isValidOwnerScope()) scope.observer.onReadsChanged()
            }
            // Negated, so true means the scope is no longer valid.
            11 -> return !(p1 as OwnerScope).isValidOwnerScope()
            else -> applyNodeFlags(p1 as a_2)
        }
        return Unit
    }
}
