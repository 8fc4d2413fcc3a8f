/*
 * Neither direction of this adapter produces a value. H runs LayoutBindingHelper.checkValue on the
 * argument before its unconditional throw, and d throws the missingDataError result.
 */
package app.adapters

import app.graphql.adapter.missingDataError
import data.model.a_2
import data.model.n_2
import unnamed.LayoutBindingHelper
import wa.d_2
import wa.e_2

object NullValueAdapter : a_2<Any?> {
    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any?) {
        LayoutBindingHelper.checkValue(value)

        // Writing this input type always fails.
        throw NullPointerException()
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): Any? {
        throw missingDataError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
}
