/*
 * Turns the object with "items" and "page" into Dailys and back. d loops until D0 gives an index
 * outside RESPONSE_NAMES, and the when accepts 0 and 1 in any sequence. H writes items and then
 * page, each through the same adapter chain that its read uses.
 */
package app.graphql.adapter

import app.graphql.Dailys
import app.graphql.Daily
import app.graphql.PageInfoData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object DailysPageAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("items", "page")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var items: List<Daily>? = null
        var page: PageInfoData? = null
        while (true) {
            // Example: results 1, 0, 2 fill page, then items, and the 2 lies outside the two-entry
            // list, so the loop ends.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> items = c_2.a(c_2.c(ObjectTypenameAdapter, true)).a(reader, customScalarAdapters)
                1 -> page = c_2.c(PagingInfoAdapter, false).d(reader, customScalarAdapters) as PageInfoData?
                else -> break
            }
        }
        // Both fields are required: if either index never came up, its local is null and the !!
        // throws.
        return Dailys(items!!, page!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as Dailys
        writer.Q0("items")
        c_2
            .a(c_2.c(ObjectTypenameAdapter, true))
            .b(writer, customScalarAdapters, value.items)

        writer.Q0("page")
        c_2
            .c(PagingInfoAdapter, false)
            .H(writer, customScalarAdapters, value.page)
    }
}
