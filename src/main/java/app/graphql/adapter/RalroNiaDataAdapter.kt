/*
 * Acts as the element adapter that RalroNiaAdapter wraps, splitting RalroNiaField into its type
 * name and the fields CourseEnrollmentDataAdapter handles. H delegates after the type name. d
 * collects the type name and then switches to the fragment reader.
 */
package app.graphql.adapter

import app.graphql.model.BundleUserData2 as CourseEnrollmentData
import app.graphql.model.CourseEnrollmentDataAdapter
import app.graphql.RalroNiaField
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

/**
 * Maps RalroNiaField as a "__typename" field followed by the CourseEnrollmentData fragment, in
 * that order.
 */
object RalroNiaDataAdapter : a_2<RalroNiaField> {
    val responseNames = listOf("__typename")
    override fun H(writer: e_2, customScalarAdapters: n_2, value: RalroNiaField) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        CourseEnrollmentDataAdapter.toWriter(writer, customScalarAdapters, value.bundleUserData)
    }

    override fun d(reader: d_2, customScalarAdapters: n_2): RalroNiaField {
        var typename: String? = null
        var bundleUserData: CourseEnrollmentData? = null
        // For results 0, 0, 2, the second 0 overwrites typename and the 2 leads to E0 and the
        // fragment read. That branch is the loop's only exit.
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
        return RalroNiaField(__typename = typename!!, bundleUserData = bundleUserData)
    }
}
