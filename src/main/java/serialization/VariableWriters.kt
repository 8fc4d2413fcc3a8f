package serialization

import app.graphql.UpdatePreferencesMutation
import app.input.UserPreferencesInput
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Present
import json.JsonWriter

/** Writes operation variables (the GraphQL variables object) for the operations that hand it the work. */
object VariableWriters {

    /**
     * Writes UpdatePreferencesMutation's $changes: the preferences given (Present), each as its
     * plain JSON value; the others are left out, so the server keeps them.
     */
    @JvmStatic
    fun writeUpdatePreferencesVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePreferencesMutation) =
        writePreferences(writer, customScalarAdapters, "changes", value.changes)

    /** Writes the variable [variable]: the preferences given in [changes] (Present), each as its plain JSON value. */
    @JvmStatic
    fun writePreferences(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, variable: String, changes: UserPreferencesInput) {
        writer.name(variable)
        writer.beginObject()
        listOf(
            "timezone" to changes.timezone, "practiceTimeOfDay" to changes.practiceTimeOfDay,
            "practiceTime" to changes.practiceTime, "reminderTime" to changes.reminderTime,
            "reminderDays" to changes.reminderDays, "dailyReminderOptIn" to changes.dailyReminderOptIn,
            "gender" to changes.gender, "age" to changes.age, "workStage" to changes.workStage,
            "primaryTopic" to changes.primaryTopic, "experience" to changes.experience,
            "followingTags" to changes.followingTags, "preferredContent" to changes.preferredContent,
            "practiceGoal" to changes.practiceGoal, "newsletterOptIn" to changes.newsletterOptIn,
            "newContentOptIn" to changes.newContentOptIn, "goals" to changes.goals,
            "preferredDailyProducers" to changes.preferredDailyProducers, "referrer" to changes.referrer,
        ).forEach { (name, field) ->
            if (field is Present<*>) {
                writer.name(name)
                Adapters.nullableAny.toJson(writer, customScalarAdapters, field.value)
            }
        }
        writer.endObject()
    }
}
