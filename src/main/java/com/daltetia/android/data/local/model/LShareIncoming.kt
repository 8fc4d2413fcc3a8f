/*
 * Gson-serialized record of incoming share data, in which required text fields default to empty
 * strings and optional fields default to null.
 */
package com.daltetia.android.data.local.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson builds instances through the generated no-argument
 * constructor and any absent keys keep these values. The referring fields and screenId are var, so
 * they can be set after the record is built or read, while the rest are fixed once constructed.
 */
class LShareIncoming(
    @SerializedName("name") val name: String = "",
    @SerializedName("shareImageUrl") val shareImageUrl: String = "",
    @SerializedName("redeemCode") val redeemCode: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("additionalData") val additionalData: List<String>? = null,
    @SerializedName("outGoingType") val outGoingType: String? = null,
    @SerializedName("outGoingId") val outGoingId: String? = null,
    @SerializedName("deepLink") val deepLink: String = "",
    @SerializedName("referringPage") var referringPage: String? = null,
    @SerializedName("referringContentType") var referringContentType: String? = null,
    @SerializedName("referringContentID") var referringContentID: String? = null,
    @SerializedName("referringCollectionID") var referringCollectionID: String? = null,
    @SerializedName("screenId") var screenId: String? = null
)
