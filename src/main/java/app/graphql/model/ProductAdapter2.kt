/*
 * Reads and writes a Course3 with an id, a title, a contributor list and user data, all four
 * required. Contributors go through a list wrapper around FullCoverImageAdapter, and user data
 * through a wrapper around ThumbnailAdapter; the write side uses the same wrappers.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ProductAdapter2 : a_2<Course3> {
    val FIELD_NAMES = listOf("id", "title", "contributors", "userData")

    override fun d(reader: d_2, customScalarAdapters: n_2): Course3 {
        var id: String? = null
        var title: String? = null
        var contributors: List<Contributor4>? = null
        var userData: CourseUserHolder2? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> id = c_2.a.d(reader, customScalarAdapters)
                1 -> title = c_2.a.d(reader, customScalarAdapters)
                // Unlike the other branches, this one calls a on the list wrapper (writing calls
                // b), and the result is cast to List<Contributor4>.
                2 -> contributors = c_2.a(c_2.c(FullCoverImageAdapter, true)).a(reader, customScalarAdapters) as List<Contributor4>
                3 -> userData = c_2.c(ThumbnailAdapter, true).d(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of the four names never came up, the matching !! throws.
        return Course3(id!!, title!!, contributors!!, userData!!)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Course3) {
        writer.Q0("id")
        c_2.a.H(writer, customScalarAdapters, value.id)
        writer.Q0("title")
        c_2.a.H(writer, customScalarAdapters, value.title)
        writer.Q0("contributors")
        // The contributor list is written with the same wrapper stack that reads it, keeping both
        // directions alike.
        c_2.a(c_2.c(FullCoverImageAdapter, true)).b(writer, customScalarAdapters, value.contributors)
        writer.Q0("userData")
        c_2.c(ThumbnailAdapter, true).H(writer, customScalarAdapters, value.userData)
    }
}
