/*
 * Converts a QuestionOptionDetailStatFragment to and from its label, value and type fields. In
 * memory, type is a LabelType; in the payload it is that enum's rawValue string. The helpers sit
 * on the companion, so callers use LabelValueTypeAdapter.read and write directly.
 */
package app.graphql.model

import app.adapters.EnumAdapter11
import app.input.ViewTheme as LabelType
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class LabelValueTypeAdapter : a_2<QuestionOptionDetailStatFragment> {
  companion object {
    val FIELD_NAMES: List<String> = listOf("label", "value", "type")

    fun read(reader: d_2, customScalarAdapters: n_2): QuestionOptionDetailStatFragment {
      var label: String? = null
      var value: String? = null
      var type: LabelType? = null
      loop@while(true) {
        when (reader.D0(FIELD_NAMES)) {
          0 -> label = c_2.f.d(reader, customScalarAdapters)
          1 -> value = c_2.f.d(reader, customScalarAdapters)
          // Any string that matches no LabelType rawValue becomes UNKNOWN__ instead of failing. A
          // null raw value leaves type null, as it also is when the key never appears.
          2 -> type = c_2.f.d(reader, customScalarAdapters)?.let { raw -> LabelType.values().firstOrNull { it.rawValue == raw } ?: LabelType.UNKNOWN__ }
          else -> break@loop
        }
      }
      return QuestionOptionDetailStatFragment(
        label = label,
        value = value,
        type = type
      )
    }

    fun write(writer: e_2, customScalarAdapters: n_2, value: QuestionOptionDetailStatFragment) {
      writer.Q0("label")
      c_2.f.H(writer, customScalarAdapters, value.label)
      writer.Q0("value")
      c_2.f.H(writer, customScalarAdapters, value.value)
      writer.Q0("type")
      c_2.f.H(writer, customScalarAdapters, value.type?.rawValue)
    }
  }
}
