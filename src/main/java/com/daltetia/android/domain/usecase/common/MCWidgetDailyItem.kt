/*
 * One daily widget entry; image and author default empty, played defaults false.
 */
package com.daltetia.android.domain.usecase.common

class MCWidgetDailyItem(
    val id: String,
    val title: String,
    val backgroundImage: String = "",
    val author: String = "",
    val deeplink: String,
    val label: String,
    val isPlayed: Boolean = false,
)
