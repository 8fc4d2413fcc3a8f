package composition

import changes.ChangeList

/**
 * Stands for the Compose runtime's composer as TaskRunnable kind 2 (its movable-content insert) sees it:
 * the change tracker, group writer, group counts and count map that kind swaps out and puts back. The
 * runtime's own ComposerImpl, ChangeList and SlotWriter are internal to compose-runtime, with no public
 * API for this step, and nothing in the app builds kind 2: the app composes with the real runtime.
 */
class RenderComposerImpl {
    val changeTracker = ChangeTracker()
    var groupWriter: GroupWriter? = null
    var groupCounts: IntArray? = null
    var countMap: Any? = null

    class ChangeTracker {
        var changeList = ChangeList()
        var enabled = true
    }

    companion object {
        /**
         * Composes movable [content] with [parameter] into [composer]. Kind 2 passes no content, which
         * composes nothing; composing content is the runtime's own composer's work, so content fails here.
         */
        @JvmStatic
        fun applyDeferred(composer: RenderComposerImpl, content: Any?, parameter: Any?) {
            require(content == null) { "movable content is composed by the Compose runtime's own composer" }
        }
    }
}
