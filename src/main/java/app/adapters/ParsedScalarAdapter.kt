/*
 * Converts a PracticeTimeOfDay, imported here as ParsedValue, between its raw string form and the
 * object. Writing emits rawValue, and reading passes the required string to the companion's parse.
 */
package app.adapters

import app.input.PracticeTimeOfDay.Companion
import app.input.PracticeTimeOfDay as ParsedValue
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

object ParsedScalarAdapter : Resolver<ParsedValue> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParsedValue) {
    writer.value(value.rawValue)
  }

  override
  fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParsedValue =
      Companion.parse(requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
