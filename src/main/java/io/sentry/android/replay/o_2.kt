package io.sentry.android.replay

import android.view.View

/** The root views a root-views spy (Sentry's RootViewsSpy) knows of: [b] (its own list is private there). */
class o_2 {
    @JvmField
    val b = ArrayList<View>()
}
