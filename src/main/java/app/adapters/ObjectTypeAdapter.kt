/*
 * Converts between a required string and a MixedResultType in both directions. read passes the
 * string to ActionType.parse, and write passes rawValue to writer.K. The overrides d and H only
 * delegate to these static functions.
 */
package app.adapters

import app.graphql.ActionType
import app.input.MixedResultType
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ObjectTypeAdapter : a_2<Any?> {
    @JvmStatic
    fun read(reader: d_2, customScalarAdapters: n_2): MixedResultType {
        return ActionType.parse(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    @JvmStatic
    fun write(writer: e_2, customScalarAdapters: n_2, value: MixedResultType) {
        writer.K(value.rawValue)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        return read(reader, customScalarAdapters)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        // The cast throws for null or for any type other than MixedResultType.
        write(writer, customScalarAdapters, value as MixedResultType)
    }
}
