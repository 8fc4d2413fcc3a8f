/*
 * Serializes a SearchInput. H casts the value, emits text, then five Optional fields, each passed
 * to its own chain of c_2 calls. d throws because the type is only used as input.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import app.input.SearchInput
import com.apollographql.apollo3.api.Optional
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object InputObjectAdapter02 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // Any value that is not a SearchInput fails this cast and throws before text is emitted.
        value as SearchInput

        // text is written unconditionally; each later field is skipped entirely, name included,
        // unless it is an Optional.Present.
        writer.Q0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
        // The blocks run in source order, so output goes text, tags, producers, types, duration,
        // played. Moving a block moves its field.
        value.tags.also { present ->
            if (present is Optional.Present) {
                writer.Q0("tags")
                c_2.d(c_2.b(c_2.a(c_2.a))).c(writer, customScalarAdapters, present)
            }
        }
        value.producers.also { present ->
            if (present is Optional.Present) {
                writer.Q0("producers")
                c_2.d(c_2.b(c_2.a(c_2.a))).c(writer, customScalarAdapters, present)
            }
        }
        value.types.also { present ->
            if (present is Optional.Present) {
                writer.Q0("types")
                // types hands ObjectTypeAdapter, and duration hands RangeInputAdapter with false,
                // into their c_2 chains, so changes to those adapters alter what these fields
                // emit.
                c_2.d(c_2.b(c_2.a(ObjectTypeAdapter))).c(writer, customScalarAdapters, present)
            }
        }
        value.duration.also { present ->
            if (present is Optional.Present) {
                writer.Q0("duration")
                c_2.d(c_2.b(c_2.c(RangeInputAdapter, false))).c(writer, customScalarAdapters, present)
            }
        }
        value.played.also { present ->
            if (present is Optional.Present) {
                writer.Q0("played")
                c_2.d(c_2.i).c(writer, customScalarAdapters, present)
            }
        }
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
}
