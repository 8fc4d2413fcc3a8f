package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect
import android.text.Layout

/**
 * A text view's node (Sentry's TextViewHierarchyNode): [g] its text layout (null: the whole view is masked),
 * [h] its dominant text colour, [i]/[j] its left/top padding.
 */
class c_2(
    a: Int,
    b: Int,
    d: Boolean,
    e: Rect?,
    @JvmField val g: Layout?,
    @JvmField val h: Int?,
    @JvmField val i: Int,
    @JvmField val j: Int,
) : d_2(a, b, d, e)
