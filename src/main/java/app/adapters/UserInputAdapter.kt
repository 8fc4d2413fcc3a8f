/*
 * Writes a UserInput as GraphQL input JSON in which every field is optional. Each field is emitted
 * only when it is Present, so a value with nothing Present writes no pairs at all. Strings use the
 * nullable string adapter, role goes through UnknownFallbackEnumAdapter, and cohorts goes through
 * a nullable list of strings. resolve always throws.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.UserInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object UserInputAdapter : Resolver<UserInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInput,
  ) {
    if (value.fullName is Present) {
      writer.name("fullName")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.fullName as Present<String?>)
    }
    if (value.firstName is Present) {
      writer.name("firstName")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.firstName as Present<String?>)
    }
    if (value.lastName is Present) {
      writer.name("lastName")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.lastName as Present<String?>)
    }
    if (value.email is Present) {
      writer.name("email")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.email as Present<String?>)
    }
    if (value.role is Present) {
      writer.name("role")

      // role is cast to Present<Any?>, and a Present holding null passes through the nullable
      // wrapper.
      Adapters.optional(Adapters.nullable(UnknownFallbackEnumAdapter))
            .accept(writer, customScalarAdapters, value.role as Present<Any?>)
    }
    if (value.cohorts is Present) {
      writer.name("cohorts")
      // The list itself may be null inside Present, but its elements are non-null Strings, which
      // matches Adapters.list(Adapters.STRING).
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.STRING))).accept(writer, customScalarAdapters, value.cohorts as Present<List<String>?>
      )
    }
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UserInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
