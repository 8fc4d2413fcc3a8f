/*
 * One-argument callbacks that tie an embedded view holder to its layout node. Type 0 runs with an
 * owner: it registers the pair with the owner view's handler, sets up accessibility and attaches
 * the wrapped view. Every other type calls layoutToNode on the same pair.
 */
package app.callbacks2

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import c2.HolderAccessibilityDelegate
import c2.OwnerView
import kotlin.jvm.internal.Lambda
import v3.ViewCompat

class ViewAttachLambda(
    @JvmField val holder1: LayoutHolder,
    @JvmField val node1: LayoutNode,
    @JvmField val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> {
                val owner = p1 as Owner
                // An owner that is not an OwnerView skips registration and accessibility, but the
                // wrapped view is still added.
                val ownerView = owner as? OwnerView
                if (ownerView != null) {
                    // Register the holder with the owner's view handler in both directions
                    ownerView.androidViewsHandler.holderToLayoutNode.put(holder1, node1)
                    ownerView.androidViewsHandler.addView(holder1)
                    ownerView.androidViewsHandler.layoutNodeToHolder.put(node1, holder1)
                    holder1.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewCompat.setAccessibilityDelegate(holder1, HolderAccessibilityDelegate(ownerView, node1, ownerView))
                }
                // Adding only when the holder is not already the parent keeps repeated attaches
                // from adding the same view twice.
                if (holder1.view.parent !== holder1) {
                    holder1.addView(holder1.view)
                }
                Unit
            }

            1 -> {
                layoutToNode(holder1, node1)
                Unit
            }

            else -> {
                layoutToNode(holder1, node1)
                Unit
            }
        }
}
