/*
 * Reads and writes CourseContributorItemDto using the same contributor path as
 * ContributorDataWrapperAdapter. d gathers "__typename", calls E0, and reads contributor data
 * through SessionDataAdapter.read. H writes value.__typename and then calls
 * SessionDataAdapter.write.
 */
package app.graphql.model

object ContributorDataHolderAdapter : sa.a_2<CourseContributorItemDto> {
    val typenameKeys = listOf("__typename")

    override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): CourseContributorItemDto {
        var typename: String? = null
        loop@ while (true) {
            when (reader.D0(typenameKeys)) {
                0 -> typename = sa.c_2.a.d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.E0()
        val contributorData = SessionDataAdapter.read(reader, customScalarAdapters)
        // The typename read in the loop is passed as the constructor argument typename; a missing
        // typename makes !! throw.
        return CourseContributorItemDto(
            typename = typename!!,
            contributorData = contributorData
        )
    }

    override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CourseContributorItemDto) {
        writer.Q0("__typename")
        sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
        SessionDataAdapter.write(writer, customScalarAdapters, value.contributorData)
    }
}
