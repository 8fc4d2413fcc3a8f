/*
 * Converts MCBundleUserData to and from JSON objects through Moshi. The constructor fetches one
 * child adapter per field type from the given Moshi, and fromJson and toJson reuse them on every
 * call. fromJson accepts names in any order and records in a bit mask which defaulted fields
 * appeared. It then calls the constructor directly, or invokes the defaults constructor by
 * reflection so absent fields take the class defaults. toJson writes every property under the same
 * names.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [MCBundleUserData].
 */
@Suppress("UNCHECKED_CAST",)
class MCBundleUserDataJsonAdapter(moshi: Moshi)
    : JsonAdapter<MCBundleUserData>() {

    /**
     * The index of each name is what selectName returns, so the when branches in fromJson must
     * follow this exact order; reordering either side would route values into the wrong fields.
     */
    private val options: Options = Options.of("locked", "freeAccessEndsAt", "joinedAt", "joined",
            "completedPercent", "completedSessions", "nextSessionIndex", "isNew", "upgradeTo",
            "isFavourite")

    private val mCTagAccessAdapter: JsonAdapter<MCTagAccess> =
            moshi.adapter(MCTagAccess::class.java, emptySet(), "locked")

    /**
     * One Date adapter serves both freeAccessEndsAt and joinedAt; likewise booleanAdapter serves
     * joined, isNew and isFavourite, and intAdapter the three counters.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "freeAccessEndsAt")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "joined")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "completedPercent")

    private val nullableMCUpgradeToAdapter: JsonAdapter<MCUpgradeTo?> =
            moshi.adapter(MCUpgradeTo::class.java, emptySet(), "upgradeTo")

    /**
     * Holds the defaults constructor once the first fromJson call needing it has looked it up;
     * Volatile makes the stored value visible across threads, and concurrent first calls each
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MCBundleUserData>? = null

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(MCBundleUserData): 21 plus 16 plus 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MCBundleUserData").append(')')
        }

    override fun fromJson(reader: JsonReader): MCBundleUserData {
        // These starting values matter only on the direct path, which runs just when every
        // defaulted field was read; otherwise the mask makes the defaults constructor ignore them.
        var locked: MCTagAccess? = null
        var freeAccessEndsAt: Date? = null
        var joinedAt: Date? = null
        var joined: Boolean? = false
        var completedPercent: Int? = 0
        var completedSessions: Int? = 0
        var nextSessionIndex: Int? = 0
        var isNew: Boolean? = false
        var upgradeTo: MCUpgradeTo? = null
        var isFavourite: Boolean? = false
        // Bit i stays set while the parameter at position i is unread; all 32 bits start set and
        // each branch clears its own bit.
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
                    locked = mCTagAccessAdapter.fromJson(reader)
                    if (locked == null) {
                        // A JSON null here fails the parse instead of falling back to UNKNOWN,
                        // since the property is non-null.
                        throw unexpectedNull("locked", "locked", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    freeAccessEndsAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    joinedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    joined = booleanAdapter.fromJson(reader)
                    if (joined == null) {
                        throw unexpectedNull("joined", "joined", reader)
                    }
                    // Example: reading only locked and joined clears bits 0 and 3, leaving mask0
                    // at 0xfffffff6.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    completedPercent = intAdapter.fromJson(reader)
                    if (completedPercent == null) {
                        throw unexpectedNull("completedPercent", "completedPercent",
                                reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    completedSessions = intAdapter.fromJson(reader)
                    if (completedSessions == null) {
                        throw unexpectedNull("completedSessions", "completedSessions",
                                reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    nextSessionIndex = intAdapter.fromJson(reader)
                    if (nextSessionIndex == null) {
                        throw unexpectedNull("nextSessionIndex", "nextSessionIndex", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isNew = booleanAdapter.fromJson(reader)
                    if (isNew == null) {
                        throw unexpectedNull("isNew", "isNew", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // upgradeTo has no default, so no bit is cleared; bit 8 stays set, and an
                    // absent key reaches the constructor as null.
                    upgradeTo = nullableMCUpgradeToAdapter.fromJson(reader)
                }
                9 -> {
                    isFavourite = booleanAdapter.fromJson(reader)
                    if (isFavourite == null) {
                        throw unexpectedNull("isFavourite", "isFavourite", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // This value has bits 0 to 7 and 9 cleared, one per defaulted field, so a missing isNew,
        // for instance, leaves 0xfffffd80 and takes the reflective path.
        if (mask0 == 0xfffffd00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MCBundleUserData(
                    locked = locked!!,
                    freeAccessEndsAt = freeAccessEndsAt,
                    joinedAt = joinedAt,
                    joined = joined!!,
                    completedPercent = completedPercent!!,
                    completedSessions = completedSessions!!,
                    nextSessionIndex = nextSessionIndex!!,
                    isNew = isNew!!,
                    upgradeTo = upgradeTo,
                    isFavourite = isFavourite!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MCBundleUserData> = this.constructorRef ?:
                    MCBundleUserData::class.java.getDeclaredConstructor(MCTagAccess::class.java,
                    Date::class.java, Date::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    MCUpgradeTo::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Each bit still set in mask0 makes the constructor substitute that parameter's
            // declared default, such as UNKNOWN for an absent locked; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                locked,
                freeAccessEndsAt,
                joinedAt,
                joined,
                completedPercent,
                completedSessions,
                nextSessionIndex,
                isNew,
                upgradeTo,
                isFavourite,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all ten names in declaration order, even for values equal to their defaults, using
     * the same names options expects so the output reads back.
     */
    override fun toJson(writer: JsonWriter, value_: MCBundleUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locked")
        mCTagAccessAdapter.toJson(writer, value_.locked)
        writer.name("freeAccessEndsAt")
        nullableDateAdapter.toJson(writer, value_.freeAccessEndsAt)
        writer.name("joinedAt")
        nullableDateAdapter.toJson(writer, value_.joinedAt)
        writer.name("joined")
        booleanAdapter.toJson(writer, value_.joined)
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
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.endObject()
    }
}
