/*
 * Writes a TabLastSeenInput, eight optional Long fields keyed by tab name, into GraphQL input
 * JSON. Each field is checked for Present and written only then, so absent tabs produce no key.
 * resolve always throws because the type is input-only.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.TabLastSeenInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TabsInputAdapter : Resolver<TabLastSeenInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TabLastSeenInput,
  ) {
    // Keys come out in this fixed order, whatever order the value was built in. For example, with
    // only home and radio Present, the output is the home pair followed by the radio pair. Nothing
    // opens an object here, so the caller must.
    if (value.app is Present) {
      writer.name("app")
      // The cast narrows the field to Present<Long?> for the adapter; a Present holding null is
      // handed over as well.
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.app as Present<Long?>)
    }
    if (value.home is Present) {
      writer.name("home")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.home as Present<Long?>)
    }
    if (value.courses is Present) {
      writer.name("courses")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.courses as Present<Long?>)
    }
    if (value.library is Present) {
      writer.name("library")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.library as Present<Long?>)
    }
    if (value.sleep is Present) {
      writer.name("sleep")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.sleep as Present<Long?>)
    }
    if (value.mini is Present) {
      writer.name("mini")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.mini as Present<Long?>)
    }
    if (value.radio is Present) {
      writer.name("radio")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.radio as Present<Long?>)
    }
    if (value.profile is Present) {
      writer.name("profile")
      Adapters.optional(Adapters.LONG).accept(writer, customScalarAdapters, value.profile as Present<Long?>)
    }
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TabLastSeenInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
