/*
 * Writes a DeviceInput as GraphQL input JSON. deviceId is always emitted, and each optional field
 * appears only when it is Present, so an absent field leaves no key at all. Field values go
 * through the shared Adapters, with TypeEnumAdapter for the device type. Reading is not supported,
 * since resolve always throws.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.DeviceInput
import app.input.DeviceType
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object DeviceInputAdapter : Resolver<DeviceInput> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceInput,
  ) {
    // Only name/value pairs are emitted; opening and closing the enclosing JSON object is left to
    // the caller. For example, a value whose other fields are all absent produces just the
    // deviceId pair.
    writer.name("deviceId")
    Adapters.STRING.accept(writer, customScalarAdapters, value.deviceId)
    if (value.type is Present) {
      writer.name("type")

      // The nullable wrapper lets a Present holding null be written, as the Present<DeviceType?>
      // type allows.
      Adapters.optional(Adapters.nullable(TypeEnumAdapter))
            .accept(writer, customScalarAdapters, value.type as Present<DeviceType?>)
    }
    if (value.pushToken is Present) {
      writer.name("pushToken")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.pushToken as Present<String?>)
    }
    if (value.anonymousId is Present) {
      writer.name("anonymousId")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.anonymousId as Present<String?>)
    }
    if (value.advertisingId is Present) {
      writer.name("advertisingId")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.advertisingId as Present<String?>)
    }
    if (value.appsflyerId is Present) {
      writer.name("appsflyerId")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.appsflyerId as Present<String?>)
    }
    if (value.appVersion is Present) {
      writer.name("appVersion")
      Adapters.optional(Adapters.NULLABLE_STRING).accept(writer, customScalarAdapters, value.appVersion as Present<String?>)
    }
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DeviceInput =
      throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
}
