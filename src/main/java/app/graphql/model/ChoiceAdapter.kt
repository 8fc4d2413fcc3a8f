/*
 * Builds an Announcement from a reader. The loop takes only __typename; then, after E0,
 * NotificationAdapter reads the announcement data from the same reader. Writing emits __typename
 * and passes the data to NotificationAdapter.
 */
package app.graphql.model

import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object ChoiceAdapter : a_2<Announcement> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun d(reader: d_2, customScalarAdapters: n_2): Announcement {
        var __typename: String? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.d(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.E0()
        val announcementData = NotificationAdapter.read(reader, customScalarAdapters)

        // Only __typename is forced non-null here; announcementData is passed on just as
        // NotificationAdapter returned it.
        return Announcement(__typename!!, announcementData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Announcement) {
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        NotificationAdapter.write(writer, customScalarAdapters, value.announcementData)
    }
}
