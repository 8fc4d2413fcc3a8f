/*
 * Serializes a GoogleSignupLoginInput as a single required accessToken pair. resolve always throws
 * the missingDataError result, so the type can only be written.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.GoogleSignupLoginInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TokenInputAdapter : Resolver<GoogleSignupLoginInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GoogleSignupLoginInput,
  ) {
    // The pair is written unconditionally inside an object the caller opens; no other field of the
    // input is emitted.
    writer.name("accessToken")
    Adapters.STRING.accept(writer, customScalarAdapters, value.accessToken)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GoogleSignupLoginInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
