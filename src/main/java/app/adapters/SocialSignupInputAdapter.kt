/*
 * Serializes the social sign-up input into a GraphQL request's JSON variables. accept writes field
 * names and values straight into the writer and opens no object of its own, so the caller must
 * have begun one; resolve only reports misuse.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.SocialSignupInput
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

/** accessToken is always written; id and facebookId only when given. */
object SocialSignupInputAdapter : Resolver<SocialSignupInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialSignupInput,
  ) {
    writer.name("accessToken")
    Adapters.STRING.accept(writer, customScalarAdapters, value.accessToken)
    // Absent leaves the key out entirely, while Present(null) goes through the nullable adapter
    // and writes an explicit null, so a cleared id and an unset id stay distinct.
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.STRING.nullable().present().toJson(writer, customScalarAdapters, value.id as Optional.Present<String?>)
    }
    if (value.facebookId is Optional.Present) {
      writer.name("facebookId")
      Adapters.STRING.nullable().present().toJson(writer, customScalarAdapters, value.facebookId as Optional.Present<String?>)
    }
  }

  /** This is an input type, so reading it always throws. */
  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SocialSignupInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
