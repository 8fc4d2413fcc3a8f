/*
 * Converts QuestionOptionGroupFragment to and from a d_2 reader and an e_2 writer for three
 * fields: title, description and options. fromJson fills one nullable local per field, choosing
 * the branch by the field's position in RESPONSE_NAMES, and then builds the fragment. toJson
 * writes the three names back in the same order. The options list goes through the identical chain
 * of c_2 calls around ValueHolderAdapter in both directions, so a change on one side must be
 * matched on the other.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

sealed class ChoiceSetAdapter : a_2<Any?> {
    companion object {
        val RESPONSE_NAMES = listOf("title", "description", "options")
        fun fromJson(reader: d_2, customScalarAdapters: n_2) = run {
            var _title: String? = null
            var _description: String? = null
            var _options: List<Option>? = null
            loop@while(true) {
                when(reader.D0(RESPONSE_NAMES)) {
                    0 ->
                        _title = c_2.f.d(reader, customScalarAdapters) as String?
                    1 ->
                        _description = c_2.f.d(reader, customScalarAdapters) as String?
                    2 ->
                        _options = c_2.b(c_2.a(c_2.c(ValueHolderAdapter, true))).d(reader, customScalarAdapters) as List<Option>?
                    else -> break@loop
                }
            }
            // Nothing here uses !!, so any field absent from the input stays null in the fragment.
            QuestionOptionGroupFragment(
                title = _title,
                description = _description,
                options = _options
            )
        }

        fun toJson(
            writer: e_2,
            customScalarAdapters: n_2,
            value: QuestionOptionGroupFragment
        ) {
            writer.Q0("title")
            c_2.f.H(writer, customScalarAdapters, value.title)
            writer.Q0("description")
            c_2.f.H(writer, customScalarAdapters, value.description)
            writer.Q0("options")
            value.options.let { c_2.b(c_2.a(c_2.c(ValueHolderAdapter, true))).H(writer, customScalarAdapters, it) }
        }
    }
}
