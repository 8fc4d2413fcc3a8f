/*
 * Turns a tag feed object into TagFeedField by recording its __typename and then reading the whole
 * object again through AnnouncementAdapter into feedData. The two passes over one object rely on
 * rewind; on output, __typename is written before AnnouncementAdapter adds its fields to the same
 * object.
 */
package app.graphql.adapter

import app.graphql.TagFeedField
import app.graphql.model.AnnouncementAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object CardNodeAdapter : Resolver<TagFeedField> {

    val RESPONSE_NAMES = listOf(
            "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagFeedField {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind the announcement read would begin after the fields already consumed
        // by the loop above.
        reader.rewind()
        val feedData = AnnouncementAdapter.read(wa.d_2.of(reader), customScalarAdapters)

        return TagFeedField(
            __typename = typeName!!,
            feedData = feedData
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagFeedField
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)
        AnnouncementAdapter.fieldNames
        AnnouncementAdapter.write(wa.e_2.of(writer), customScalarAdapters, value.feedData)
    }
}
