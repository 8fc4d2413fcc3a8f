package app.adapters

import app.input.MixedResultType
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/** The MixedResultType adapter (ObjectTypeAdapter) typed for a list of preferred content. */
object PreferredContentAdapter : a_2<MixedResultType> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: MixedResultType) =
        ObjectTypeAdapter.write(writer, customScalarAdapters, value)

    override fun d(reader: d_2, customScalarAdapters: n_2): MixedResultType =
        ObjectTypeAdapter.read(reader, customScalarAdapters)
}
