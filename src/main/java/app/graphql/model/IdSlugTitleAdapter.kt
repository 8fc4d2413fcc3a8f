/*
 * Converts FollowingTag to and from the reader/writer pair under the names id, slug and title, all
 * three read and written through c_2.a. d loops, storing each value by branch number until a
 * number outside 0 to 2 ends the loop. H writes the names in RESPONSE_NAMES order.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object IdSlugTitleAdapter : a_2<FollowingTag> {
    val RESPONSE_NAMES: List<String> = listOf("id", "slug", "title")

    override fun d(reader: d_2, customScalarAdapters: n_2): FollowingTag {
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.d(reader, customScalarAdapters)
                1 -> slug = c_2.a.d(reader, customScalarAdapters)
                2 -> title = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: each !! throws NullPointerException if its value stayed
        // null after the loop.
        return FollowingTag(
            id = id!!,
            slug = slug!!,
            title = title!!
        )
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: FollowingTag) {
        writer.Q0("id")
        c_2.a.H(writer, customScalarAdapters, value.id)
        writer.Q0("slug")
        c_2.a.H(writer, customScalarAdapters, value.slug)
        writer.Q0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
    }
}
