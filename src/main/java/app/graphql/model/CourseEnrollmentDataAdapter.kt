/*
 * Converts an enrollment record between JSON and BundleUserData2 through two companion functions
 * that work inside an object the caller has already opened. fromReader fills one variable per
 * field, chosen by the field's index in responseNames, and builds the value once the name loop
 * ends. toWriter emits the same nine names in the same order. bundleLocked goes through
 * FragmentUtils in both directions, and upgradeTo goes through the ChoiceEnumAdapter enum adapter.
 */
package app.graphql.model

import app.adapters.ChoiceEnumAdapter
import app.input.LockState as BundleLock
import app.input.UpgradeToDto
import util.FragmentUtils
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import data.json.JsonReader
import data.json.JsonWriter

abstract class CourseEnrollmentDataAdapter: Resolver<BundleUserData2> {
    companion object {
        /**
         * The position of each name is the index that fromReader matches in its when branches, so
         * reordering or inserting a name here shifts which variable receives which value.
         */
        val responseNames: List<String> = listOf(
            "joined",
            "joinedAt",
            "bundleLocked",
            "freeAccessEndsAt",
            "bundleCompletedSessions",
            "bundleCompletedPercent",
            "nextSessionIndex",
            "upgradeTo",
            "favourite"
        )

        fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleUserData2 {
            var joined: Boolean? = null
            var joinedAt: Any? = null
            var bundleLocked: BundleLock? = null
            var freeAccessEndsAt: Any? = null
            var bundleCompletedSessions: Int? = null
            var bundleCompletedPercent: Int? = null
            var nextSessionIndex: Int? = null
            var upgradeTo: UpgradeToDto? = null
            var favourite: Boolean? = null

            // The loop keeps reading while selectName returns 0 to 8 and stops at any other
            // result; a field that appears twice keeps its last value, because each branch simply
            // reassigns.
            while(true) {
                when (reader.selectName(responseNames)) {
                    0 -> joined = Adapters.boolean.fromReader(reader, customScalarAdapters)
                    1 -> joinedAt = Adapters.any.fromReader(reader, customScalarAdapters)
                    2 -> bundleLocked = FragmentUtils.readLock(reader, customScalarAdapters)
                    3 -> freeAccessEndsAt = Adapters.any.fromReader(reader, customScalarAdapters)
                    4 -> bundleCompletedSessions = Adapters.integer.fromReader(reader, customScalarAdapters)
                    5 -> bundleCompletedPercent = Adapters.integer.fromReader(reader, customScalarAdapters)
                    6 -> nextSessionIndex = Adapters.integer.fromReader(reader, customScalarAdapters)
                    7 -> upgradeTo = Adapters.enumAdapter(ChoiceEnumAdapter).fromReader(reader, customScalarAdapters)
                    8 -> favourite = Adapters.optionalBoolean.fromReader(reader, customScalarAdapters)
                    else -> break
                }
            }

            // joined and bundleLocked use !!, so a response lacking either throws
            // NullPointerException here; the other seven fields stay null when absent.
            return BundleUserData2(
                joined = joined!!,
                joinedAt = joinedAt,
                bundleLocked = bundleLocked!!,
                freeAccessEndsAt = freeAccessEndsAt,
                bundleCompletedSessions = bundleCompletedSessions,
                bundleCompletedPercent = bundleCompletedPercent,
                nextSessionIndex = nextSessionIndex,
                upgradeTo = upgradeTo,
                favourite = favourite,
            )
        }

        /**
         * No beginObject or endObject is written here, so the caller must wrap these nine
         * name/value pairs in an object; the name of every field is written whatever its value.
         */
        fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleUserData2) {
            writer.name("joined")
            Adapters.boolean.toWriter(writer, customScalarAdapters, value.joined)
            writer.name("joinedAt")
            Adapters.any.toWriter(writer, customScalarAdapters, value.joinedAt)
            writer.name("bundleLocked")
            FragmentUtils.writeLock(writer, customScalarAdapters, value.bundleLocked)
            writer.name("freeAccessEndsAt")
            Adapters.any.toWriter(writer, customScalarAdapters, value.freeAccessEndsAt)
            writer.name("bundleCompletedSessions")
            Adapters.integer.toWriter(writer, customScalarAdapters, value.bundleCompletedSessions)
            writer.name("bundleCompletedPercent")
            Adapters.integer.toWriter(writer, customScalarAdapters, value.bundleCompletedPercent)
            writer.name("nextSessionIndex")
            Adapters.integer.toWriter(writer, customScalarAdapters, value.nextSessionIndex)
            writer.name("upgradeTo")
            Adapters.enumAdapter(ChoiceEnumAdapter).toWriter(writer, customScalarAdapters, value.upgradeTo)
            writer.name("favourite")
            Adapters.optionalBoolean.toWriter(writer, customScalarAdapters, value.favourite)
        }
    }
}
