/*
 * Reads the object keyed "useFreeDaily" into UseFreeDailyData, with WrappedTypenameAdapter
 * converting the nested UseFreeDailyField through c_2.c(..., true). H writes the key, and the same
 * adapter chain then emits the value.
 */
package app.graphql.adapter

import app.graphql.UseFreeDailyData
import app.graphql.UseFreeDailyField
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UseFreeDailyWrapperAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("useFreeDaily")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var useFreeDaily: UseFreeDailyField? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // The result is cast to UseFreeDailyField?, and a later pass that gets 0 replaces an
            // earlier value.
            useFreeDaily = c_2.c(WrappedTypenameAdapter, true)
                .d(reader, customScalarAdapters) as UseFreeDailyField?
        }
        // If D0 never returned 0, useFreeDaily is null and the !! throws.
        return UseFreeDailyData(useFreeDaily!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as UseFreeDailyData
        writer.Q0("useFreeDaily")
        c_2.c(WrappedTypenameAdapter, true)
            .H(writer, customScalarAdapters, value.useFreeDaily)
    }
}
