/*
 * Maps NotificationSettingInput, whose single optional notificationId is handed to
 * SimpleValueAdapter through c_2.b alone, with no c_2.c step. H writes that one value, and d loops
 * on reader.D0 and stops at any value other than 0.
 */
package app.graphql.adapter

import app.adapters.SimpleValueAdapter
import app.graphql.NotificationSettingInput
import app.input.NotificationId
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object NotificationSettingInputAdapter : a_2<NotificationSettingInput> {
    val fieldNames = listOf(
        "notificationId"
    )

    // Writes the notificationId field, which may be null.
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: NotificationSettingInput
    ) {
        writer.Q0("notificationId")
        c_2
            .b(SimpleValueAdapter)
            .H(writer, customScalarAdapters, value.notificationId)
    }

    // Reads the notificationId field; it stays null when missing.
    override fun d(reader: d_2, customScalarAdapters: n_2): NotificationSettingInput {
        var notificationId: NotificationId? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                // The result is cast to NotificationId?, so a value of another class throws
                // ClassCastException. If branch 0 never runs, notificationId stays null.
                0 -> notificationId = c_2
                    .b(SimpleValueAdapter)
                    .d(reader, customScalarAdapters) as NotificationId?
                else -> break
            }
        }

        return NotificationSettingInput(
            notificationId = notificationId
        )
    }
}
