/*
 * Declares what the accessibility code reads from a composition host: its view, the focused
 * virtual node, pending scroll ranges for each axis, and ways to map, list, locate and refresh
 * nodes.
 */
package uiplatform

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import uinode.LayoutNode

/** What a composition shows to accessibility services. */
interface AccessibilityBridge {
    val hostView: View
    val focusedVirtualViewId: Int
    val focusedNodeInfo: AccessibilityNodeInfo?
    val pendingHorizontalRanges: MutableMap<Int, ScrollObservation.Range>
    val pendingVerticalRanges: MutableMap<Int, ScrollObservation.Range>

    fun toVirtualViewId(nodeId: Int): Int
    fun currentNodes(): Map<Int, Any?>
    fun boundsInScreen(entry: SemanticsEntry): Rect
    fun notifySubtreeChanged(layoutNode: LayoutNode)
}
