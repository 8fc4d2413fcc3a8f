/*
 * Reads and writes NotificationSettingData through @JvmStatic companion functions. fromResponse
 * matches the five FIELD_NAMES, using SimpleValueAdapter for notificationId, RawValueAdapter for
 * each delivery element and DayAdapter for each day. toResponse writes the same keys in the same
 * order with the same adapters.
 */
package app.graphql.model

import app.adapters.StringScalarAdapter04 as DayAdapter
import app.adapters.RawValueAdapter
import app.adapters.SimpleValueAdapter
import app.input.NotificationId as NotificationSettingId

abstract class ReminderAdapter : sa.a_2<NotificationSettingData> {
    companion object {
        @JvmField
        val FIELD_NAMES = listOf("notificationId", "enabled", "time", "delivery", "days")

        @JvmStatic
        fun fromResponse(reader: wa.d_2, customScalarAdapters: sa.n_2): NotificationSettingData {
            var __notificationId: NotificationSettingId? = null
            var __enabled: Boolean? = null
            var __time: Any? = null
            var __delivery: List<Any?>? = null
            var __days: List<Any?>? = null

            while(true) {
                // Results 0 to 4 fill the field at that position in FIELD_NAMES, and any other
                // result ends the loop. A repeated key keeps its last value.
                when (reader.D0(FIELD_NAMES)) {
                    0 -> __notificationId = sa.c_2.b(SimpleValueAdapter).d(reader, customScalarAdapters) as NotificationSettingId?
                    1 -> __enabled = sa.c_2.i.d(reader, customScalarAdapters)
                    2 -> __time = sa.c_2.j.d(reader, customScalarAdapters)
                    3 -> __delivery = sa.c_2.b(sa.c_2.a(RawValueAdapter)).d(reader, customScalarAdapters)
                    4 -> __days = sa.c_2.b(sa.c_2.a(DayAdapter)).d(reader, customScalarAdapters)
                    else -> break
                }
            }

            val __notificationId_ = __notificationId
            // Nothing is required, so any key that never appeared leaves its property null.
            return NotificationSettingData(
                notificationId = __notificationId_,
                enabled = __enabled,
                time = __time,
                delivery = __delivery,
                days = __days
            )
        }

        @JvmStatic
        fun toResponse(writer: wa.e_2, customScalarAdapters: sa.n_2, value_: NotificationSettingData) {
            writer.Q0("notificationId")
            sa.c_2.b(SimpleValueAdapter).H(writer, customScalarAdapters, value_.notificationId)
            writer.Q0("enabled")
            sa.c_2.i.H(writer, customScalarAdapters, value_.enabled)
            writer.Q0("time")
            sa.c_2.j.H(writer, customScalarAdapters, value_.time)
            writer.Q0("delivery")
            sa.c_2.b(sa.c_2.a(RawValueAdapter)).H(writer, customScalarAdapters, value_.delivery)
            writer.Q0("days")
            // The cast to List<Any>? only changes the static type and does not check elements at
            // run time.
            sa.c_2.b(sa.c_2.a(DayAdapter)).H(writer, customScalarAdapters, value_.days as List<Any>?)
        }
    }
}
