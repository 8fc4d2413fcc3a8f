package com.daltetia.android.domain.usecase.common

import iu.e0_2
import iu.n0_2
import iu.t_2
import iu.w_2
import iu.y_2
import java.lang.reflect.Constructor
import java.util.Date
import ku.f_2
import app.collections.o0

/**
 * {@link JsonAdapter} for {@link MCCourseSessionUserData}.
 */
public class MCCourseSessionUserDataJsonAdapter(
    moshi: n0_2,
) : t_2<MCCourseSessionUserData>() {
    /**
     * The order must match the when indices in fromJson, just as in the session adapter.
     */
    private val options: w_2 = w_2.a("locked",
            "completedAt", "completedPercent", "completedActivities", "lastPlayedAt",
            "upgradeTo")

    private val booleanAdapter: t_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType,
            o0.d, "locked")

    private val nullableDateAdapter: t_2<Date?> = moshi.c(Date::class.java, o0.d,
      "completedAt")

    private val intAdapter: t_2<Int> = moshi.c(Int::class.javaPrimitiveType, o0.d,
            "completedPercent")

    private val nullableMCUpgradeToAdapter: t_2<MCUpgradeTo?>
            = moshi.c(MCUpgradeTo::class.java, o0.d, "upgradeTo")

    @Volatile
    private var constructorRef: Constructor<MCCourseSessionUserData>? = null

    /**
     * 45 is 21 for the prefix, 23 for "MCCourseSessionUserData" and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MCCourseSessionUserData").append(')') }

    override fun fromJson(reader: y_2): MCCourseSessionUserData {
        // The false is only a placeholder; if "locked" is absent, bit 0 stays set to mark it as
        // unread.
        var locked: Boolean? = false
        var completedAt: Date? = null
        var completedPercent: Int? = 0
        var completedActivities: Int? = 0
        var lastPlayedAt: Date? = null
        var upgradeTo: MCUpgradeTo? = null
        var mask0 = -1
        reader.c()
        while (reader.hasNext()) {
            when (reader.h0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.s0()
                    reader.B()
                }
                0 -> {
                    locked = booleanAdapter.fromJson(reader) ?: throw f_2.m("locked", "locked",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null is accepted and still clears bit 1, so an explicit null counts
                    // as read.
                    completedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    completedPercent = intAdapter.fromJson(reader) ?: throw f_2.m("completedPercent",
                            "completedPercent", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    completedActivities = intAdapter.fromJson(reader) ?: throw
                            f_2.m("completedActivities", "completedActivities",
                                    reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastPlayedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // upgradeTo has no default in MCCourseSessionUserData, so it has no mask bit;
                    // if absent, null is passed.
                    upgradeTo = nullableMCUpgradeToAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        reader.y()
        // Only bits 0 to 4 are tracked (0x1f); -1 with them cleared is 0xffffffe0, meaning all
        // five defaulted fields were read.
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

        // Used when any defaulted field was missing; the types follow the class's parameter order,
        // then the two trailing entries.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MCCourseSessionUserData> = constructorRef ?:
                MCCourseSessionUserData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Date::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Date::class.java, MCUpgradeTo::class.java, Int::class.javaPrimitiveType,
                f_2.c).also { constructorRef = it }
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
     * Null throws as in the session adapter; every property is written under its options name.
     */
    override fun toJson(writer: e0_2, value_: MCCourseSessionUserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.S("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.S("completedAt")
        nullableDateAdapter.toJson(writer, value_.completedAt)
        writer.S("completedPercent")
        intAdapter.toJson(writer, value_.completedPercent)
        writer.S("completedActivities")
        intAdapter.toJson(writer, value_.completedActivities)
        writer.S("lastPlayedAt")
        nullableDateAdapter.toJson(writer, value_.lastPlayedAt)
        writer.S("upgradeTo")
        nullableMCUpgradeToAdapter.toJson(writer, value_.upgradeTo)
        writer.F()
    }
}
