/*
 * Maps Announcement2 to and from a reader and writer: H writes __typename and then passes
 * announcementData to NotificationAdapter, and d reads the typename, calls E0, and lets
 * NotificationAdapter read the announcement data.
 */
package app.graphql.model

object ThumbnailAdapter2 : sa.a_2<Any?> {

  internal val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun H(writer: wa.e_2, customScalarAdapters: sa.n_2, value: Any?) {
    value as Announcement2
    writer.Q0("__typename")
    sa.c_2.a.H(writer, customScalarAdapters, value.__typename)
    NotificationAdapter.write(writer, customScalarAdapters, value.announcementData)
  }

  override fun d(reader: wa.d_2, customScalarAdapters: sa.n_2): Any {
    var typename: String? = null
    while (reader.D0(RESPONSE_NAMES) == 0) {
      typename = sa.c_2.a.d(reader, customScalarAdapters) as String
    }

    reader.E0()

    val announcementData = NotificationAdapter.read(reader, customScalarAdapters)
    // typename!! throws if the loop never read a __typename entry.
    return Announcement2(
      __typename = typename!!,
      announcementData = announcementData,
    )
  }
}
