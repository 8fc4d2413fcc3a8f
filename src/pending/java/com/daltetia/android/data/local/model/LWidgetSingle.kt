package com.daltetia.android.data.local.model

import pg.b_2

/**
 * The backgroundImage property carries the b_2 name "image", not its own name.
 */
class LWidgetSingle(
    @b_2("id") val id: String = "",
    @b_2("title") val title: String = "",
    @b_2("image") val backgroundImage: String = "",
    @b_2("author") val author: String = "",
    @b_2("deeplink") val deeplink: String = "",
    @b_2("label") val label: String = "",
    @b_2("isPlayed") val isPlayed: Boolean = false
)
