/*
 * Maps JoinBundleData2, an alias of BundleUserData, as a "__typename" entry followed by
 * CourseEnrollmentDataAdapter's fields, the same shape RalroNiaDataAdapter uses. H sends the type
 * name first and then delegates. d reads the type name on each index 0 result; on the first other
 * result it calls E0 and lets CourseEnrollmentDataAdapter read the rest.
 */
package app.graphql.adapter

import app.graphql.model.BundleUserData2 as CourseEnrollmentData
import app.graphql.model.CourseEnrollmentDataAdapter
import app.graphql.model.BundleUserData as JoinBundleData2
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ObjectWithFragmentAdapter : a_2<JoinBundleData2> {
    val responseNames = listOf("__typename")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: JoinBundleData2) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.typename)
        CourseEnrollmentDataAdapter.toWriter(writer, customScalarAdapters, value.bundleUserData)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): JoinBundleData2 {
        var typename: String? = null
        var bundleUserData: CourseEnrollmentData? = null
        while (true) {
            val index = reader.D0(responseNames)
            if (index == 0) {
                typename = c_2.a.d(reader, customScalarAdapters)
                continue
            }
            reader.E0()
            bundleUserData = CourseEnrollmentDataAdapter.fromReader(reader, customScalarAdapters)
            break
        }
        // Only typename is forced with !!; bundleUserData is passed through as returned, null
        // included.
        return JoinBundleData2(typename = typename!!, bundleUserData = bundleUserData)
    }
}
