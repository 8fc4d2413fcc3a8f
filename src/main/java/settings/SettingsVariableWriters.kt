package settings

import app.graphql.NotificationSettingsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object SettingsVariableWriters {
    /** Writes the variables NotificationSettingsQuery's document declares, in its order. */
    @JvmStatic
    fun writeNotificationSettingsVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSettingsQuery) {
        writer.name("userID")
        StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    }
}
