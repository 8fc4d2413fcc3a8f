/*
 * Serializes a FacebookSignupLoginInput as two required string pairs, accessToken then facebookId,
 * for a GraphQL request. resolve always throws because the type is input-only.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.FacebookSignupLoginInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object LoginInputAdapter : Resolver<FacebookSignupLoginInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FacebookSignupLoginInput,
  ) {
    // Both fields are written unconditionally, so neither can be omitted; the enclosing object is
    // opened by the caller.
    writer.name("accessToken")
    Adapters.STRING.accept(writer, customScalarAdapters, value.accessToken)
    writer.name("facebookId")
    Adapters.STRING.accept(writer, customScalarAdapters, value.facebookId)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FacebookSignupLoginInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
