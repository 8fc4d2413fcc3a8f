/*
 * Reads and writes a PageDto of three integers: skip, take and total. FIELD_NAMES maps the index
 * returned by the reader to a field, and writing emits the names back in that same order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object PaginationAdapter : a_2<PageDto> {
    val FIELD_NAMES = listOf("skip", "take", "total")
    override fun d(reader: d_2, customScalarAdapters: n_2): PageDto {
        var skip: Int? = null
        var take: Int? = null
        var total: Int? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> skip = c_2.b.d(reader, customScalarAdapters)
                1 -> take = c_2.b.d(reader, customScalarAdapters)
                2 -> total = c_2.b.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. If any name never came up, its !! throws, so a page with
        // only skip and take fails here.
        return PageDto(skip!!, take!!, total!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: PageDto) {
        writer.Q0("skip")
        c_2.b.H(writer, customScalarAdapters, value.skip)
        writer.Q0("take")
        c_2.b.H(writer, customScalarAdapters, value.take)
        writer.Q0("total")
        c_2.b.H(writer, customScalarAdapters, value.total)
    }
}
