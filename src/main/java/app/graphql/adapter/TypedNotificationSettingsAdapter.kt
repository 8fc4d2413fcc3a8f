/*
 * Builds a NotificationSetting from __typename plus the fields ReminderAdapter reads. d reads the
 * typename, calls E0, then passes the same reader to ReminderAdapter.fromResponse. H writes
 * __typename before ReminderAdapter.toResponse fills in the rest.
 */
package app.graphql.adapter

import app.graphql.NotificationSetting
import app.graphql.model.ReminderAdapter
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object TypedNotificationSettingsAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var __typename: String? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            __typename = c_2.a.d(reader, customScalarAdapters) as String?
        }
        // Go back so the fragment adapter reads the whole object
        reader.E0()
        // The ReminderAdapter result goes in as the second constructor argument, and H reads it
        // back from notificationSettingData.
        val dailyData = ReminderAdapter.fromResponse(reader, customScalarAdapters)
        // The !! throws if the loop never stored a __typename.
        return NotificationSetting(__typename!!, dailyData)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as NotificationSetting
        writer.Q0("__typename")
        c_2.a.H(writer, customScalarAdapters, value.__typename)
        ReminderAdapter.toResponse(writer, customScalarAdapters, value.notificationSettingData)
    }
}
