/*
 * Writes an EventInput for a GraphQL request. name and properties are always emitted, and
 * timestamp only when it is Present; resolve always throws since the type is never read back.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.EventInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ProfileUpdateInputAdapter : Resolver<EventInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EventInput,
  ) {
    writer.name("name")
    Adapters.STRING.accept(writer, customScalarAdapters, value.name)
    writer.name("properties")
    // properties is written through Adapters.MAP right after its name, with no Present check, so
    // the key is emitted on every call.
    Adapters.MAP.accept(writer, customScalarAdapters, value.properties)
    if (value.timestamp is Present<*>) {
      writer.name("timestamp")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.timestamp as Present<Long?>)
    }
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): EventInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
