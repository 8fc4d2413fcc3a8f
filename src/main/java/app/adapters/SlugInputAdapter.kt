/*
 * Writes a TagReference as one slug pair. UserPreferencesInputAdapter reuses it, wrapped by
 * withFlag, for primaryTopic and for each followingTags element. resolve always throws.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.TagReference
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object SlugInputAdapter : Resolver<TagReference> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagReference,
  ) {
    // Only the pair is written; the caller supplies the surrounding object.
    writer.name("slug")
    Adapters.STRING.accept(writer, customScalarAdapters, value.slug)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TagReference =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
