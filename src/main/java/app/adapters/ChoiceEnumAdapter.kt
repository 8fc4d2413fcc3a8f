/*
 * Serializes UpgradeToDto as its raw string and reads it back by matching rawValue against every
 * entry.
 */
package app.adapters

import app.input.UpgradeToDto
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ChoiceEnumAdapter : Resolver<UpgradeToDto> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpgradeToDto
  ) {
    writer.value(value.rawValue)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpgradeToDto {
    val raw = requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // A string that matches no entry's rawValue yields UNKNOWN__ rather than an exception; if two
    // entries shared a rawValue, the first match would win.
    return UpgradeToDto.entries.firstOrNull { it.rawValue == raw } ?: UpgradeToDto.UNKNOWN__
  }
}
