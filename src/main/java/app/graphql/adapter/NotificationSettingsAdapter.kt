/*
 * Reads and writes "notificationSettings" as a list of NotificationSetting. Each element is
 * handled by TypedNotificationSettingsAdapter inside the c_2.b(c_2.a(c_2.c(...))) chain. The read
 * and the write build the same chain, so a change to one must be made in the other too.
 */
package app.graphql.adapter

import app.graphql.NotificationSetting
import app.graphql.NotificationSettingsData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object NotificationSettingsAdapter : a_2<Any> {
    val RESPONSE_NAMES = listOf("notificationSettings")
    override fun d(reader: d_2, customScalarAdapters: n_2): Any {
        var notificationSettings: List<NotificationSetting>? = null
        while (reader.D0(RESPONSE_NAMES) == 0) {
            // Each pass that gets 0 replaces the list, so the last one read is kept.
            notificationSettings = c_2.b(
                c_2.a(c_2.c(TypedNotificationSettingsAdapter, true))
            ).d(reader, customScalarAdapters) as List<NotificationSetting>?
        }
        // There is no !! here, so if the loop never assigned, the result is
        // NotificationSettingsData holding a null list rather than an exception.
        return NotificationSettingsData(notificationSettings)
    }

    override fun H(writer: e_2, customScalarAdapters: n_2, value: Any) {
        val value = value as NotificationSettingsData
        writer.Q0("notificationSettings")
        c_2
            .b(c_2.a(c_2.c(TypedNotificationSettingsAdapter, true)))
            .H(writer, customScalarAdapters, value.notificationSettings)
    }

}
