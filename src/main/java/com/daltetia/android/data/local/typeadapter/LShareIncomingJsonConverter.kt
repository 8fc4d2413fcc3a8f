/*
 * Writes LShareIncoming values into flat Gson JsonObjects under the snake_case keys held in the
 * companion object, while reading back always yields null.
 */
package com.daltetia.android.data.local.typeadapter

import com.google.gson.JsonObject
import com.daltetia.android.data.local.model.LShareIncoming

class LShareIncomingJsonConverter : JsonConverter<LShareIncoming?> {
    // Parsing is not supported; always yields null.
    override fun fromJson(data: JsonObject): LShareIncoming? {
        val shareIncoming: LShareIncoming? = null
        return shareIncoming
    }

    override fun toJson(data: LShareIncoming?): JsonObject {
        val json = JsonObject()
        // A null value yields an empty object rather than throwing.
        if (data != null) {
            // Gson's addProperty stores a null value as a JSON null entry rather than skipping the
            // key.
            json.addProperty(KEY_NAME, data.name)
            json.addProperty(KEY_ID, data.id)
            json.addProperty(KEY_OUTGOING_ID, data.outGoingId)
            json.addProperty(KEY_OUTGOING_TYPE, data.outGoingType)
            json.addProperty(KEY_DEEP_LINK, data.deepLink)
            json.addProperty(KEY_REDEEM_CODE, data.redeemCode)
            json.addProperty(KEY_SHARE_IMAGE_URL, data.shareImageUrl)
            json.addProperty(KEY_TYPE, data.type)
            json.addProperty(KEY_TITLE, data.title)
            // additionalData is stored as its toString() text, a plain string value rather than a
            // nested JSON object, so its shape depends on that class's toString.
            json.addProperty(KEY_ADDITIONAL_DATA, data.additionalData.toString())
        }
        return json
    }

    companion object {
        /**
         * These keys are the property names in the JSON produced by toJson.
         */
        const val KEY_ADDITIONAL_DATA = "additional_data"

        const val KEY_TITLE = "title"
        const val KEY_TYPE = "type"

        const val KEY_SHARE_IMAGE_URL = "share_image_url"

        const val KEY_REDEEM_CODE = "redeem_code"
        const val KEY_SUB_PROPERTIES = "sub_properties"

        const val KEY_DEEP_LINK = "deep_link"
        const val KEY_ID = "id"

        const val KEY_NAME = "name"

        const val KEY_OUTGOING_ID = "outgoing_id"
        const val KEY_OUTGOING_TYPE = "outgoing_type"
    }
}
