/*
 * Converts a course session's user progress between its JSON fields and CourseSessionUserData.
 * fromReader reads the six RESPONSE_NAMES fields by index into nullable locals and builds the
 * object once selectName returns anything else. toJson writes the same six fields in the same
 * order with matching adapters. Both functions sit in the companion object, and neither opens or
 * closes the enclosing JSON object.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.input.UpgradeToDto
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class ProgressAdapter : Resolver<Any?> {

    public companion object {

        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("locked", "lastPlayedAt", "completedAt",
                "completedPercent", "completedActivities", "upgradeTo")

        @JvmStatic
        public fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CourseSessionUserData {
            // All six start null, and only completedPercent must end up non-null. A repeated key
            // overwrites the earlier value.
            var locked: Boolean? = null
            var lastPlayedAt: Any? = null
            var completedAt: Any? = null
            var completedPercent: Int? = null
            var completedActivities: Int? = null
            var upgradeTo: UpgradeToDto? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> locked = Adapters.booleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
                    1 -> lastPlayedAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                    // completedAt, like lastPlayedAt, is kept as the untyped value anyAdapter
                    // returns and is written back with the same adapter.
                    2 -> completedAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                    // completedPercent uses the non-optional intAdapter and is the one field
                    // asserted with !! below, so a missing key throws NullPointerException.
                    3 -> completedPercent = Adapters.intAdapter.resolve(reader, customScalarAdapters) as Int?
                    4 -> completedActivities = Adapters.optionalIntAdapter.resolve(reader, customScalarAdapters) as Int?
                    5 -> upgradeTo = Adapters.nonNull(ChoiceEnumAdapter).resolve(reader, customScalarAdapters) as UpgradeToDto?
                    else -> break
                }
            }
            // locked, completedActivities and upgradeTo pass through even when null. upgradeTo
            // stays null when its key never appears, even though its adapter is wrapped in
            // nonNull.
            return CourseSessionUserData(
                `locked` = locked,
                `lastPlayedAt` = lastPlayedAt,
                `completedAt` = completedAt,
                `completedPercent` = completedPercent!!,
                `completedActivities` = completedActivities,
                `upgradeTo` = upgradeTo
            )
        }

        @JvmStatic
        public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: CourseSessionUserData,
        ) {
            writer.name("locked")
            Adapters.booleanAdapter.accept(writer, customScalarAdapters,`value`.locked)
            writer.name("lastPlayedAt")
            Adapters.anyAdapter.accept(writer, customScalarAdapters,`value`.lastPlayedAt)
            writer.name("completedAt")
            Adapters.anyAdapter.accept(writer, customScalarAdapters,`value`.completedAt)
            writer.name("completedPercent")
            Adapters.intAdapter.accept(writer, customScalarAdapters,`value`.completedPercent)
            writer.name("completedActivities")
            Adapters.optionalIntAdapter.accept(writer, customScalarAdapters,`value`.completedActivities)
            writer.name("upgradeTo")
            // upgradeTo is written through the same nonNull(ChoiceEnumAdapter) chain used to read
            // it.
            Adapters.nonNull(ChoiceEnumAdapter).accept(writer, customScalarAdapters,`value`.upgradeTo)
        }
    }
}
