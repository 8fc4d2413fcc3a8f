/*
 * Writes an EntityReference as a single id pair for GraphQL input. resolve always throws the
 * missingDataError result because this type is only ever written.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.EntityReference
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object IdInputAdapter : Resolver<EntityReference> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityReference,
  ) {
    // No object is opened here, so the caller must wrap the pair in one.
    writer.name("id")
    Adapters.STRING.accept(writer, customScalarAdapters, value.id)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): EntityReference =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
