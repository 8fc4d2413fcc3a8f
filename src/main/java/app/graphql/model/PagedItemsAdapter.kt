/*
 * Reads and writes a Results2 made of a page, a type and a list of items, giving each part to its
 * own adapter; H writes the keys in FIELD_NAMES order.
 */
package app.graphql.model

import app.adapters.ObjectTypeAdapter
import app.input.MixedResultType

object PagedItemsAdapter : sa.a_2<Results2> {
    val FIELD_NAMES = listOf("page", "type", "items")

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Results2) {
        writer.Q0("page")
        sa.c_2.c(PaginationAdapter, false).H(writer, customScalarAdapters, value.page)
        writer.Q0("type")
        // The type goes through ObjectTypeAdapter.write instead of an sa.c_2 chain; d reads it
        // back with ObjectTypeAdapter.read in case 1.
        ObjectTypeAdapter.write(writer, customScalarAdapters, value.type)
        writer.Q0("items")
        sa.c_2.a(sa.c_2.c(CourseSectionAdapter, true)).b(
            writer,
            customScalarAdapters,
            value.items
        )
    }

    /**
     * All three are required: if the loop ends before page, type and items were set, the !! throws
     * NullPointerException.
     */
    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Results2 {
        var page: PageDto? = null
        var type2: MixedResultType? = null
        var items: List<Item>? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> page = sa.c_2.c(PaginationAdapter, false).d(
                    reader,
                    customScalarAdapters
                ) as PageDto
                1 -> type2 =
                    ObjectTypeAdapter.read(reader, customScalarAdapters)
                2 -> items = sa.c_2.a(sa.c_2.c(CourseSectionAdapter, true))
                    .a(reader, customScalarAdapters) as List<Item>
                else -> return Results2(
                    page = page!!,
                    type = type2!!,
                    items = items!!
                )
            }
        }
    }
}
