/*
 * Converts paging data with four required fields: skip, take, more and total. d accepts their
 * indexes in any order, since each branch only stores its value, and H writes them in list order.
 */
package app.graphql.adapter

import app.graphql.PageInfoData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

internal object PagingInfoAdapter : a_2<PageInfoData> {
    private val RESPONSE_NAMES = listOf(
        "skip",
        "take",
        "more",
        "total",
    )

    /**
     * All four values must be set before the loop ends. If, for example, total never matches index
     * 3, total!! throws NullPointerException and no PageInfoData is returned.
     */
    override fun d(reader: d_2, customScalarAdapters: n_2): PageInfoData {
        var skip: Int? = null
        var take: Int? = null
        var more: Boolean? = null
        var total: Int? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> skip = c_2.b.d(reader, customScalarAdapters)
                1 -> take = c_2.b.d(reader, customScalarAdapters)
                // Index 2 is the only branch read with c_2.d, matching the Boolean type of more,
                // while the three counts all use c_2.b.
                2 -> more = c_2.d.d(reader, customScalarAdapters)
                3 -> total = c_2.b.d(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfoData(
            skip = skip!!,
            take = take!!,
            more = more!!,
            total = total!!
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: PageInfoData) {
        writer.Q0("skip")
        c_2.b.H(writer, customScalarAdapters, value.skip)
        writer.Q0("take")
        c_2.b.H(writer, customScalarAdapters, value.take)
        writer.Q0("more")
        c_2.d.H(writer, customScalarAdapters, value.more)
        writer.Q0("total")
        c_2.b.H(writer, customScalarAdapters, value.total)
    }
}
