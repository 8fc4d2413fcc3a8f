/*
 * Converts MCCourseSessionUserData to and from JSON with six keys, using Moshi adapters fetched
 * once per instance. fromJson records in a bit mask which of the five defaulted properties
 * arrived. It builds the object with the primary constructor if all five did, or with Kotlin's
 * reflective defaults constructor, cached in constructorRef, if any were missing. upgradeTo has no
 * default and is passed as read, or null when absent.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link MCCourseSessionUserData}.
 */
public class MCCourseSessionUserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MCCourseSessionUserData>() {
    /**
     * Indexes 0 to 4 from selectName map to mask bits 0 to 4, while index 5, upgradeTo, has no
     * bit.
     */
    private val options: Options = Options.of("locked",
            "completedAt", "completedPercent", "completedActivities", "lastPlayedAt",
            "upgradeTo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "locked")

    /**
     * Dates use whatever Date adapter the Moshi instance supplies, shared by completedAt and
     * lastPlayedAt; intAdapter likewise serves both completedPercent and completedActivities.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "completedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "completedPercent")

    private val nullableMCUpgradeToAdapter: JsonAdapter<MCUpgradeTo?>
            = moshi.adapter(MCUpgradeTo::class.java, emptySet(), "upgradeTo")

    @Volatile
    private var constructorRef: Constructor<MCCourseSessionUserData>? = null

    /**
     * 45 = 21 + 23 + 1, the length of "GeneratedJsonAdapter(MCCourseSessionUserData)".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MCCourseSessionUserData").append(')') }

    override fun fromJson(reader: JsonReader): MCCourseSessionUserData {
        // false is only a placeholder: if "locked" is absent its bit stays set and the class
        // default true is used instead.
        var locked: Boolean? = false
        var completedAt: Date? = null
        var completedPercent: Int? = 0
        var completedActivities: Int? = 0
        var lastPlayedAt: Date? = null
        var upgradeTo: MCUpgradeTo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // An explicit null is accepted here and still clears the bit, so the value
                    // read, null included, is used.
                    completedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    completedPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedPercent",
                            "completedPercent", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    completedActivities = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("completedActivities", "completedActivities",
                                    reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastPlayedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                // No bit is cleared because upgradeTo has no default; absent or null, it stays
                // null and goes directly to either constructor.
                5 -> {
                    upgradeTo = nullableMCUpgradeToAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, so equality means all five defaulted keys were
        // present. Example: {"locked":false,"completedPercent":50} leaves mask0 = 0xfffffffa, so
        // the reflective path runs and completedAt, completedActivities and lastPlayedAt take
        // null, 0 and null.
        if (mask0 == 0xffffffe0.toInt()) {
            return MCCourseSessionUserData(
                locked!!,
                completedAt,
                completedPercent!!,
                completedActivities!!,
                lastPlayedAt,
                upgradeTo
            )
        }

        // The cached synthetic constructor receives the six values, mask0 and a null marker; bit 5
        // stays set but is not consulted, since upgradeTo has no default.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MCCourseSessionUserData> = constructorRef ?:
                MCCourseSessionUserData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Date::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Date::class.java, MCUpgradeTo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            locked,
            completedAt,
            completedPercent,
            completedActivities,
            lastPlayedAt,
            upgradeTo,
            mask0,
            null
        )
    }

    /**
     * Rejects null, then writes all six keys in options order, passing the nullable dates and
     * upgradeTo through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MCCourseSessionUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("completedAt")
        nullableDateAdapter.toJson(writer, value_.completedAt)
        writer.name("completedPercent")
        intAdapter.toJson(writer, value_.completedPercent)
        writer.name("completedActivities")
        intAdapter.toJson(writer, value_.completedActivities)
        writer.name("lastPlayedAt")
        nullableDateAdapter.toJson(writer, value_.lastPlayedAt)
        writer.name("upgradeTo")
        nullableMCUpgradeToAdapter.toJson(writer, value_.upgradeTo)
        writer.endObject()
    }
}
