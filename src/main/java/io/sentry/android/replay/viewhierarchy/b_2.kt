package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect

/** An image view's node (Sentry's ImageViewHierarchyNode): masked with the dominant colour of its region. */
class b_2(a: Int, b: Int, d: Boolean, e: Rect?) : d_2(a, b, d, e)
