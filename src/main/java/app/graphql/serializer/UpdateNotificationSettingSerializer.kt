package app.graphql.serializer

import app.adapters.SimpleValueAdapter
import app.adapters.ToggleInputAdapter
import app.graphql.UpdateNotificationSettingMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object UpdateNotificationSettingSerializer {
    /** Writes the variables UpdateNotificationSettingMutation's document declares, in its order. */
    @JvmStatic
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationSettingMutation) {
        writer.name("notificationId")
        SimpleValueAdapter.toJson(writer, customScalarAdapters, value.notificationId)
        writer.name("changes")
        ToggleInputAdapter.obj().toJson(writer, customScalarAdapters, value.changes)
        writer.name("userID")
        StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    }
}
