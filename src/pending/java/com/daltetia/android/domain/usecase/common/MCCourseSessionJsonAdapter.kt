package com.daltetia.android.domain.usecase.common

import com.bumptech.glide.d_2
import iu.e0_2
import iu.n0_2
import iu.t_2
import iu.w_2
import iu.y_2
import java.lang.reflect.Constructor
import ku.f_2
import app.collections.o0

/**
 * {@link JsonAdapter} for {@link MCCourseSession}.
 */
public class MCCourseSessionJsonAdapter(
    moshi: n0_2,
) : t_2<MCCourseSession>() {
    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering or inserting a name changes which field each value is stored in.
     */
    private val options: w_2 = w_2.a("id",
            "order", "title", "coverImageLarge", "coverImageSmall", "description", "duration",
            "userData", "activities", "course")

    private val stringAdapter: t_2<String> = moshi.c(String::class.java, o0.d,
            "id")

    private val intAdapter: t_2<Int> = moshi.c(Int::class.javaPrimitiveType, o0.d,
            "order")

    private val mCSignedUrlAdapter: t_2<MCSignedUrl> =
            moshi.c(MCSignedUrl::class.java, o0.d, "coverImageLarge")

    private val mCCourseSessionUserDataAdapter: t_2<MCCourseSessionUserData>
            = moshi.c(MCCourseSessionUserData::class.java, o0.d,
                    "userData")

    private val listOfMCActivityAdapter: t_2<List<MCActivity>> =
            moshi.c(d_2.K0(List::class.java, MCActivity::class.java), o0.d, "activities")

    private val mCCourseAdapter: t_2<MCCourse> = moshi.c(MCCourse::class.java,
            o0.d, "course")

    @Volatile
    private var constructorRef: Constructor<MCCourseSession>? = null

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "MCCourseSession"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("MCCourseSession").append(')') }

    override fun fromJson(reader: y_2): MCCourseSession {
        var id: String? = null
        // The 0 only fills the slot; if "order" never appears, bit 1 stays set to mark it as
        // unread.
        var order: Int? = 0
        var title: String? = null
        var coverImageLarge: MCSignedUrl? = null
        var coverImageSmall: MCSignedUrl? = null
        var description: String? = null
        var duration: Int? = 0
        var userData: MCCourseSessionUserData? = null
        var activities: List<MCActivity>? = null
        var course: MCCourse? = null
        // All bits start set; reading the field at options index n clears bit n, so the low bits
        // still set mark fields absent from the JSON.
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
                    // A JSON null fails the read here instead of counting as absent, and the bit
                    // is not cleared.
                    id = stringAdapter.fromJson(reader) ?: throw f_2.m("id", "id",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    order = intAdapter.fromJson(reader) ?: throw f_2.m("order", "order",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw f_2.m("title", "title",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    coverImageLarge = mCSignedUrlAdapter.fromJson(reader) ?: throw
                            f_2.m("coverImageLarge", "coverImageLarge", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    coverImageSmall = mCSignedUrlAdapter.fromJson(reader) ?: throw
                            f_2.m("coverImageSmall", "coverImageSmall", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw f_2.m("description",
                            "description", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    duration = intAdapter.fromJson(reader) ?: throw f_2.m("duration",
                            "duration", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    userData = mCCourseSessionUserDataAdapter.fromJson(reader) ?: throw
                            f_2.m("userData", "userData", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    activities = listOfMCActivityAdapter.fromJson(reader) ?: throw
                            f_2.m("activities", "activities",
                                    reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    course = mCCourseAdapter.fromJson(reader) ?: throw f_2.m("course",
                            "course", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                else -> {
                }
            }
        }
        reader.y()
        // Ten fields use bits 0 to 9 (0x3ff); -1 with those cleared is 0xfffffc00, so every field
        // was read and no reflection is needed.
        if (mask0 == 0xfffffc00.toInt()) {
            return MCCourseSession(
                id as String,
                order!!,
                title as String,
                coverImageLarge as MCSignedUrl,
                coverImageSmall as MCSignedUrl,
                description as String,
                duration!!,
                userData as MCCourseSessionUserData,
                activities as List<MCActivity>,
                course as MCCourse
            )
        }

        // Reached only when a field was missing. A race between threads can at worst repeat the
        // lookup and store an equal constructor. The types must follow MCCourseSession's parameter
        // order, then the two trailing entries.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MCCourseSession> = constructorRef ?:
                MCCourseSession::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, MCSignedUrl::class.java,
                MCSignedUrl::class.java, String::class.java, Int::class.javaPrimitiveType,
                MCCourseSessionUserData::class.java, List::class.java, MCCourse::class.java,
                Int::class.javaPrimitiveType, f_2.c).also { constructorRef = it }
        // mask0 fills the int slot after course and carries which fields were never read; the last
        // slot gets null.
        return localConstructor.newInstance(
            id,
            order,
            title,
            coverImageLarge,
            coverImageSmall,
            description,
            duration,
            userData,
            activities,
            course,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of writing anything, so nullable output needs the wrapping the
     * message names.
     */
    override fun toJson(writer: e0_2, value_: MCCourseSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // These names match the options list, so the output can be read back by fromJson.
        writer.S("id")
        stringAdapter.toJson(writer, value_.id)
        writer.S("order")
        intAdapter.toJson(writer, value_.order)
        writer.S("title")
        stringAdapter.toJson(writer, value_.title)
        writer.S("coverImageLarge")
        mCSignedUrlAdapter.toJson(writer, value_.coverImageLarge)
        writer.S("coverImageSmall")
        mCSignedUrlAdapter.toJson(writer, value_.coverImageSmall)
        writer.S("description")
        stringAdapter.toJson(writer, value_.description)
        writer.S("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.S("userData")
        mCCourseSessionUserDataAdapter.toJson(writer, value_.userData)
        writer.S("activities")
        listOfMCActivityAdapter.toJson(writer, value_.activities)
        writer.S("course")
        mCCourseAdapter.toJson(writer, value_.course)
        writer.F()
    }
}
