/*
 * Maps DeviceType to and from its raw JSON string; DeviceInputAdapter uses it for the type field.
 */
package app.adapters

import app.input.DeviceType
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object TypeEnumAdapter : Resolver<DeviceType> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceType,
  ) {
    writer.value(value.rawValue)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeviceType {
    val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // A linear search runs over values(); a string matching no rawValue returns UNKNOWN__ rather
    // than throwing.
    return DeviceType.values().firstOrNull { it.rawValue == raw } ?: DeviceType.UNKNOWN__
  }
}
