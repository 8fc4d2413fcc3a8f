/*
 * Reads and writes BundleUserData as a __typename followed by the fields
 * CourseEnrollmentDataAdapter handles. toWriter is used on the writing side and fromReader on the
 * reading side.
 */
package app.graphql.model

public class TypedResultAdapter: sa.a_2<BundleUserData> {
    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: BundleUserData) {
        writer.Q0("__typename")
        // The property here is typename, not __typename, while the name sent to the writer is
        // still "__typename".
        sa.c_2.a.H(writer, customScalarAdapters, value.typename)

        CourseEnrollmentDataAdapter.toWriter(writer, customScalarAdapters, value.bundleUserData)
    }

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): BundleUserData {
        var __typename:String? = null
        loop@while(true){
            when(reader.D0(typenameList)){
                0 -> __typename = sa.c_2.a.d(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }
        // The fragment fields are read from the same object after the typename.
        reader.E0()
        val _courseenrolladapter = CourseEnrollmentDataAdapter.fromReader(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException after the enrollment data is
        // read.
        return BundleUserData(__typename!!, _courseenrolladapter)
    }

    public companion object {
        public val instance  = TypedResultAdapter()
        public val typenameList = listOf(
            "__typename",
            )
    }
}
