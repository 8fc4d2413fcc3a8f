/*
 * Converts MCCourseUserData to and from a JSON object with nine keys, using Moshi adapters for the
 * Boolean, Int, Date and MCUpgradeTo values. fromJson accepts the keys in any order and records
 * which ones appeared in a bit mask. If every key appeared, it calls the full constructor. If any
 * key was absent, it calls a reflected Kotlin defaults constructor, which is cached in
 * constructorRef. toJson writes all nine keys in one fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

class MCCourseUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<MCCourseUserData>() {
    /**
     * The order of these keys fixes the index selectName returns and the mask bit that key clears:
     * index n clears bit n, so "upgradeTo" at index 8 clears 256.
     */
    private val options: JsonOptions = JsonOptions.of("locked", "isFavourite", "lastPlayedAt", "completedAt", "completedPercent", "completedSessions", "nextSessionIndex", "isNew", "upgradeTo")

    /**
     * One Boolean adapter is shared by locked, isFavourite and isNew.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "locked")

    private val nullableDateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "lastPlayedAt")

    /**
     * Shared by completedPercent, completedSessions and nextSessionIndex.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "completedPercent")

    private val nullableMCUpgradeToAdapter = moshi.adapter<MCUpgradeTo>(MCUpgradeTo::class.java, emptySet(), "upgradeTo")

    @Volatile
    private var constructorRef: Constructor<MCCourseUserData>? = null

    /**
     * The capacity 38 equals the length of the appended literal.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(MCCourseUserData)").toString()

    override fun fromJson(reader: JsonReader): MCCourseUserData {
        // Starts with every bit set; each key read clears its own bit, so a bit still set after
        // the loop marks an absent key whose Kotlin default must be used.
        var mask: Int = -1
        // The non-null starting values let newInstance fill primitive parameters when a key is
        // absent; the defaults constructor ignores them because the matching mask bit is still
        // set.
        var locked: Boolean? = false
        var isFavourite: Boolean? = false
        var lastPlayedAt: Date? = null
        var completedAt: Date? = null
        var completedPercent: Int? = 0
        var completedSessions: Int? = 0
        var nextSessionIndex: Int? = 0
        var isNew: Boolean? = false
        var upgradeTo: MCUpgradeTo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped; a key repeated in the input is read again, so the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locked = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null field fails with Moshi's unexpected-null
                    // JsonDataException instead of falling back to the default.
                    if (locked == null) {
                        throw Util.unexpectedNull("locked", "locked", reader)
                    }

                    mask = mask and 1.inv()
                }
                1 -> {
                    isFavourite = booleanAdapter.fromJson(reader)
                    if (isFavourite == null) {
                        throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
                    }

                    mask = mask and 2.inv()
                }
                2 -> {
                    // Dates may be null, but an explicit null still clears bit 2, so null is
                    // passed instead of the class default.
                    lastPlayedAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    completedAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    completedPercent = intAdapter.fromJson(reader)
                    if (completedPercent == null) {
                        throw Util.unexpectedNull("completedPercent", "completedPercent", reader)
                    }

                    mask = mask and 16.inv()
                }
                5 -> {
                    completedSessions = intAdapter.fromJson(reader)
                    if (completedSessions == null) {
                        throw Util.unexpectedNull("completedSessions", "completedSessions", reader)
                    }

                    mask = mask and 32.inv()
                }
                6 -> {
                    nextSessionIndex = intAdapter.fromJson(reader)
                    if (nextSessionIndex == null) {
                        throw Util.unexpectedNull("nextSessionIndex", "nextSessionIndex", reader)
                    }

                    mask = mask and 64.inv()
                }
                7 -> {
                    isNew = booleanAdapter.fromJson(reader)
                    if (isNew == null) {
                        throw Util.unexpectedNull("isNew", "isNew", reader)
                    }

                    mask = mask and 128.inv()
                }
                8 -> {
                    upgradeTo = nullableMCUpgradeToAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, meaning all nine keys were present, so the
        // plain constructor is called without reflection.
        if (mask == -512) {
            @Suppress("UNCHECKED_CAST")
            return MCCourseUserData(
                locked!!,
                isFavourite!!,
                lastPlayedAt,
                completedAt,
                completedPercent!!,
                completedSessions!!,
                nextSessionIndex!!,
                isNew!!,
                upgradeTo
            )
        }
        // Some fields are missing: use the synthetic defaults constructor with the bit mask
        val localConstructor: Constructor<MCCourseUserData> = constructorRef ?:
        MCCourseUserData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Date::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                MCUpgradeTo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The extra Int is the mask, and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER
        // slot. Example: {"locked":true,"completedPercent":50} clears bits 0 and 4, giving mask
        // -18, so the other seven parameters take MCCourseUserData's defaults.
        return localConstructor.newInstance(
            locked,
            isFavourite,
            lastPlayedAt,
            completedAt,
            completedPercent,
            completedSessions,
            nextSessionIndex,
            isNew,
            upgradeTo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MCCourseUserData?) {
        // A null value throws rather than writing JSON null; callers that need null output must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order, and each goes through the same adapter that fromJson
        // uses for it.
        writer.beginObject()
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.name("lastPlayedAt")
        nullableDateAdapter.toJson(writer, value_.lastPlayedAt)
        writer.name("completedAt")
        nullableDateAdapter.toJson(writer, value_.completedAt)
        writer.name("completedPercent")
        intAdapter.toJson(writer, value_.completedPercent)
        writer.name("completedSessions")
        intAdapter.toJson(writer, value_.completedSessions)
        writer.name("nextSessionIndex")
        intAdapter.toJson(writer, value_.nextSessionIndex)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("upgradeTo")
        nullableMCUpgradeToAdapter.toJson(writer, value_.upgradeTo)
        writer.endObject()
    }
}
