/*
 * Describes the NotificationSettings query for one userID. The name, id and adapter are constants,
 * and document() reads the companion holder kind, which is shared by all instances.
 * serializeVariables() passes this whole query, not userID alone, to SettingsVariableWriters
 * together with the scalar adapters.
 */
package app.graphql

import app.graphql.adapter.NotificationSettingsAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2
import app.graphql.operation.OperationIdentifierB
import json.JsonWriter
import settings.SettingsVariableWriters

data class NotificationSettingsQuery(
    val userID: String,
) : NamedComponentExtended {

    override fun name(): String {
        return "NotificationSettings"
    }

    override fun adapter(): ResponseAdapter2 = Adapters.withNullable(NotificationSettingsAdapter, false)

    override fun id(): String = "ca4f38ed285d31fa9fc8b1ff49d41fd169ee2658256b8498b520b0b3c490dc14"
    override fun document(): String = kind.document()

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        SettingsVariableWriters.writeNotificationSettingsVariables(jsonWriter, customScalarAdapters, this)
    }

    companion object {
        /**
         * Built once per class, and no instance field reaches it, so queries for different users
         * get identical document text.
         */
        private val kind = OperationIdentifierB(22, 0)
    }
}
