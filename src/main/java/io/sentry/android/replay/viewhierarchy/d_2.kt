package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

/**
 * A node of the replay's view hierarchy, as Sentry's ViewHierarchyNode: [a] width, [b] height, [d] whether it is
 * visible, [e] its visible rectangle on screen (null when none).
 */
abstract class d_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val d: Boolean, @JvmField val e: Rect?)
