/*
 * Maps the object keyed "dailys" to DailysData. DailysPageAdapter handles the nested page through
 * c_2.c(..., false) in both directions.
 */
package app.graphql.adapter

import app.graphql.Dailys
import app.graphql.DailysData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DailysWrapperAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("dailys")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var dailys: Dailys? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // The result is cast to Dailys?, and each further pass that gets 0 replaces the
            // previous page.
            dailys = c_2.c(DailysPageAdapter, false).d(reader, customScalarAdapters) as Dailys?
        }
        // If the loop body never ran, dailys is null and the !! throws.
        return DailysData(dailys!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as DailysData
        writer.Q0("dailys")
        c_2.c(DailysPageAdapter, false)
            .H(writer, customScalarAdapters, value.dailys)
    }
}
