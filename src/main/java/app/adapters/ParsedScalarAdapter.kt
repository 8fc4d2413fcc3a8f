package app.adapters

import app.input.PracticeTimeOfDay as ParsedValue
import app.util2.Utils.requireNonNullString
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

/**
 * The PracticeTimeOfDay enum travels as a string. It is written as rawValue and read back as the
 * constant carrying that string (UNKNOWN__ for one this build doesn't know).
 */
object ParsedScalarAdapter : Resolver<ParsedValue> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParsedValue) {
    writer.value(value.rawValue)
  }

  override
  fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParsedValue =
      requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let { raw -> ParsedValue.values().firstOrNull { it.rawValue == raw } ?: ParsedValue.UNKNOWN__ }
}
