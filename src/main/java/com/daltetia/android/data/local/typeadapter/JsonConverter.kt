/*
 * Declares a two-way mapping between T and a Gson JsonObject, where reading may yield null.
 */
package com.daltetia.android.data.local.typeadapter

import com.google.gson.JsonObject

interface JsonConverter<T> {
    fun fromJson(data: JsonObject): T?

    fun toJson(data: T): JsonObject
}
