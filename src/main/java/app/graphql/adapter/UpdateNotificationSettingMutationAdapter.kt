/*
 * Maps UpdateNotificationSettingData, whose required updateNotificationSetting value is a
 * NotificationSettingInput handled by NotificationSettingInputAdapter via c_2.c with false in both
 * H and d. H writes the one name and value, and d loops on reader.D0 until it returns anything
 * other than 0.
 */
package app.graphql.adapter

import app.graphql.NotificationSettingInput
import app.graphql.UpdateNotificationSettingData
import data.model.a_2
import data.model.c_2
import data.model.n_2
import wa.d_2
import wa.e_2

object UpdateNotificationSettingMutationAdapter : a_2<UpdateNotificationSettingData> {
    val fieldNames = listOf(
        "updateNotificationSetting"
    )

    // Writes the updateNotificationSetting field.
    override fun H(
        writer: e_2,
        customScalarAdapters: n_2,
        value: UpdateNotificationSettingData
    ) {
        writer.Q0("updateNotificationSetting")
        c_2
            .c(NotificationSettingInputAdapter, false)
            .H(writer, customScalarAdapters, value.updateNotificationSetting)
    }

    // Reads the updateNotificationSetting field, which is required.
    override fun d(reader: d_2, customScalarAdapters: n_2): UpdateNotificationSettingData {
        var updateNotificationSetting: NotificationSettingInput? = null

        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> updateNotificationSetting = c_2
                    .c(NotificationSettingInputAdapter, false)
                    .d(reader, customScalarAdapters)
                else -> break
            }
        }

        // updateNotificationSetting!! throws NullPointerException when the field never appeared or
        // came back null. There is no fallback value.
        return UpdateNotificationSettingData(
            updateNotificationSetting!!
        )
    }
}
