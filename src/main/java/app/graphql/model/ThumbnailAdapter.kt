/*
 * Converts CourseUserHolder2 values: after reading __typename it delegates the rest of the object
 * to UserDataAdapter3.readUserData on the same reader, and writing emits __typename first, then
 * the fields from UserDataAdapter3.writeUserData.
 */
package app.graphql.model

object ThumbnailAdapter : sa.a_2<CourseUserHolder2> {
    val typenameKey = listOf("__typename")

    override fun d(
        reader: wa.d_2,
        customScalarAdapters: sa.n_2
    ): CourseUserHolder2 {
        var typeResponse: String? = null
        // Only index 0 from D0 keeps the loop going, so a repeated __typename overwrites the
        // previous one.
        while (reader.D0(typenameKey) == 0) {
            typeResponse = sa.c_2.a.d(reader, customScalarAdapters)
        }
        reader.E0()
        val courseUserData = UserDataAdapter3.readUserData(
            reader = reader,
            customScalarAdapters = customScalarAdapters
        )
        // NullPointerException here if the loop never saw __typename.
        return CourseUserHolder2(
            __typename = typeResponse!!,
            courseUserData = courseUserData,
        )
    }

    override fun H(
        writer: wa.e_2,
        customScalarAdapters: sa.n_2,
        value: CourseUserHolder2
    ) {
        writer.Q0("__typename")
        sa.c_2.a.H(
            writer, customScalarAdapters, value.__typename
        )
        UserDataAdapter3.RESPONSE_NAMES
        UserDataAdapter3.writeUserData(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.courseUserData
        )
    }
}
