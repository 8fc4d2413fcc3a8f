/*
 * Converts an ActivityTextDto to and from six keyed fields. read fills one local per field by its
 * position in keys and then builds the DTO, and write emits the same names in the same order.
 * Index 0 is id and index 5 is text in both, so changing keys without the when branches or write
 * misroutes fields.
 */
package app.graphql.model

import app.input.Layout as CardLayout
import app.serialization.QuerySerializer

abstract class ContentCardAdapter : sa.a_2<Any?> {

    companion object {
        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): ActivityTextDto {
            var _id: String? = null
            var _order: Int? = null
            var _userData: UserCompletion? = null
            var _required: Boolean? = null
            var _layout: CardLayout? = null
            var _text: String? = null

            while (true) {
                // Each pass fills the local for the returned index of keys, and a repeated field
                // overwrites the earlier value. Any index outside 0 to 5 ends the loop, and fields
                // never seen keep their null start value.
                when (reader.D0(keys)) {
                    0 -> _id = sa.c_2.a.d(reader, customScalarAdapters) as String?
                    1 -> _order = sa.c_2.b.d(reader, customScalarAdapters) as Int?
                    2 -> _userData = sa.c_2.c(CompletedAtAdapter2, false)
                        .d(reader, customScalarAdapters) as UserCompletion?

                    3 -> _required = sa.c_2.d.d(reader, customScalarAdapters) as Boolean?
                    4 -> _layout = QuerySerializer.read(reader, customScalarAdapters)
                    5 -> _text = sa.c_2.f.d(reader, customScalarAdapters) as String?

                    else -> break
                }
            }

            // Every field but text goes through !!, so input lacking id, order, userData, required
            // or layout throws a NullPointerException here, while a missing text simply stays
            // null.
            return ActivityTextDto(
                id = _id!!,
                order = _order!!,
                userData = _userData!!,
                required = _required!!,
                layout = _layout!!,
                text = _text
            )
        }

        val keys = listOf("id", "order", "userData", "required", "layout", "text")

        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: ActivityTextDto) {
            writer.Q0("id")
            sa.c_2.a.H(writer, customScalarAdapters, value.id)
            writer.Q0("order")
            sa.c_2.b.H(writer, customScalarAdapters, value.order)
            writer.Q0("userData")
            sa.c_2.c(CompletedAtAdapter2, false)
                .H(writer, customScalarAdapters, value.userData)
            writer.Q0("required")
            sa.c_2.d.H(writer, customScalarAdapters, value.required)
            writer.Q0("layout")
            QuerySerializer.write(writer, customScalarAdapters, value.layout)
            writer.Q0("text")
            sa.c_2.f.H(writer, customScalarAdapters, value.text)
        }
    }
}
