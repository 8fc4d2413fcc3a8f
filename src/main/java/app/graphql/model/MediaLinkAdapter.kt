/*
 * Converts share-link data between JSON and CreateShareData through two companion functions that
 * work inside an already opened object. fromReader fills four variables by their index in
 * responseNames and builds the result as soon as selectName returns anything else. toWriter emits
 * the same four names in the same order. The type field is read as a non-null string turned into
 * ShareLinkType by safeValueOf, but it is written back through ShareLinkTypeAdapter.
 */
package app.graphql.model

import app.input.ShareLinkType
import app.serialization.ShareLinkTypeAdapter
import app.util2.Utils
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

abstract class MediaLinkAdapter: Resolver<CreateShareData> {
    companion object {
        val responseNames: List<String> = listOf(
            "type",
            "url",
            "contentId",
            "code"
        )

        fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateShareData {
            var type: ShareLinkType? = null
            var url: String? = null
            var contentId: String? = null
            var code: String? = null

            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> type = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let(ShareLinkType.Companion::safeValueOf)
                    1 -> url = Adapters.string.fromReader(reader, customScalarAdapters)
                    2 -> contentId = Adapters.optionalString.fromReader(reader, customScalarAdapters)
                    3 -> code = Adapters.string.fromReader(reader, customScalarAdapters)
                    else -> {
                        // The result is built inside the loop's else branch rather than after it.
                        // type, url and code use !!, so a missing one throws NullPointerException,
                        // while contentId may stay null.
                        return CreateShareData(
                            type = type!!,
                            url = url!!,
                            contentId = contentId,
                            code = code!!
                        )
                    }
                }
            }
        }

        fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShareData) {
            writer.name("type")
            ShareLinkTypeAdapter.toWriter(writer, customScalarAdapters, value.type)
            writer.name("url")
            Adapters.string.toWriter(writer, customScalarAdapters, value.url)
            writer.name("contentId")
            Adapters.optionalString.toWriter(writer, customScalarAdapters, value.contentId)
            writer.name("code")
            Adapters.string.toWriter(writer, customScalarAdapters, value.code)
        }
    }
}
