/*
 * Writes PlaybackSourceDto through rawValue. Reading hands the non-null string to
 * Companion.playbackSourceDtoOf and returns its result as is.
 */
package app.adapters

import app.graphql.Companion
import app.input.PlaybackSourceDto
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

object StringScalarAdapter03 : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        writer.K((value as PlaybackSourceDto).rawValue)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? = Companion.playbackSourceDtoOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
}
