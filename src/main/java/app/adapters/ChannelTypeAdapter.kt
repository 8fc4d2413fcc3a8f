package app.adapters

import app.input.ChannelType
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/** Reads and writes the schema's ChannelType enum by its raw value; an unknown value reads as UNKNOWN__. */
object ChannelTypeAdapter : a_2<ChannelType> {
    override fun d(reader: d_2, customScalarAdapters: n_2): ChannelType =
        ChannelType.safeValueOf(Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

    override fun H(writer: e_2, customScalarAdapters: n_2, value: ChannelType) {
        writer.K(value.rawValue)
    }
}
