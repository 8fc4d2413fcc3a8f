package app.adapters

import app.input.WorkStage
import app.util2.Utils
import data.model.a_2
import data.model.n_2
import wa.d_2
import wa.e_2

/** Reads and writes the schema's WorkStage enum by its raw value. */
object TypedStringAdapter : a_2<WorkStage> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: WorkStage) {
        writer.K(value.rawValue)
    }

    // A string no constant carries becomes UNKNOWN__ instead of raising an exception.
    override fun d(reader: d_2, customScalarAdapters: n_2): WorkStage = Utils.requireNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let {
        WorkStage.values().firstOrNull { value -> value.rawValue == it } ?: WorkStage.UNKNOWN__
    }
}
