/*
 * Gson-serialized cache form of one daily widget item.
 */
package com.daltetia.android.data.local.model

import com.google.gson.annotations.SerializedName

/**
 * backgroundImage is stored under the JSON key image, so the property can be renamed, but that key
 * must stay for existing data to load.
 */
class LWidgetSingle(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("image") val backgroundImage: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("deeplink") val deeplink: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("isPlayed") val isPlayed: Boolean = false
)
