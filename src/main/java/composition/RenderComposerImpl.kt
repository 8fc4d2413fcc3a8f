package composition

import changes.ChangeList

/**
 * Stands for a composer as its movable-content insert sees it (the app composes with the real
 * Compose runtime): [changeTracker] records changes into its current list while enabled,
 * [groupWriter] is where groups are read from, [groupCounts] and [countMap] the node-count and
 * local overrides of the group being composed.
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
        /** Records [content] (with its [parameter]) as a change of [composer]'s current list; null content records nothing. */
        @JvmStatic
        fun applyDeferred(composer: RenderComposerImpl, content: Any?, parameter: Any?) {
            if (content != null) {
                composer.changeTracker.changeList.changes.add(content to parameter)
            }
        }
    }
}
