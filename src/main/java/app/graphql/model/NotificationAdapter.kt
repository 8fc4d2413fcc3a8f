/*
 * Reads and writes AnnouncementData through two functions on the companion object, so callers use
 * NotificationAdapter.read and NotificationAdapter.write without an instance. Of the five fields
 * only title is required, and write emits all five in RESPONSE_NAMES order.
 */
package app.graphql.model

import app.input.AnnouncementPriority
import app.adapters.EnumAdapter07 as AnnouncementPriorityAdapter

abstract class NotificationAdapter : sa.a_2<AnnouncementData> {

    companion object {
        /**
         * Branch numbers in read follow these positions, from title at 0 to description at 4.
         */
        val RESPONSE_NAMES = listOf(
            "title",
            "subtitle",
            "deeplink",
            "priority",
            "description"
        )

        fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): AnnouncementData {
            var title: String? = null
            var subtitle: String? = null
            var deeplink: String? = null
            var priority: AnnouncementPriority? = null
            var description: String? = null
            while (true) {
                when (reader.D0(RESPONSE_NAMES)) {
                    0 -> title = sa.c_2.a.d(reader, customScalarAdapters)
                    1 -> subtitle = sa.c_2.f.d(reader, customScalarAdapters)
                    2 -> deeplink = sa.c_2.f.d(reader, customScalarAdapters)
                    // The as AnnouncementPriority? cast lets null through but throws
                    // ClassCastException if the wrapped adapter returns a non-null value of
                    // another type.
                    3 -> priority = sa.c_2.b(AnnouncementPriorityAdapter).d(reader, customScalarAdapters) as AnnouncementPriority?
                    4 -> description = sa.c_2.f.d(reader, customScalarAdapters)
                    else -> break
                }
            }
            // title!! throws NullPointerException when no title was read; subtitle, deeplink,
            // priority and description may stay null.
            return AnnouncementData(
                title = title!!,
                subtitle = subtitle,
                deeplink = deeplink,
                priority = priority,
                description = description
            )
        }

        fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: AnnouncementData) {
            writer.Q0("title")
            sa.c_2.a.H(writer, customScalarAdapters, value.title)
            writer.Q0("subtitle")
            sa.c_2.f.H(writer, customScalarAdapters, value.subtitle)
            writer.Q0("deeplink")
            sa.c_2.f.H(writer, customScalarAdapters, value.deeplink)
            writer.Q0("priority")
            sa.c_2.b(AnnouncementPriorityAdapter).H(writer, customScalarAdapters, value.priority)
            writer.Q0("description")
            sa.c_2.f.H(writer, customScalarAdapters, value.description)
        }
    }
}
