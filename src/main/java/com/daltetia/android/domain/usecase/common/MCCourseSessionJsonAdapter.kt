/*
 * Converts MCCourseSession objects to and from JSON objects with ten named keys, passing each
 * value to a Moshi adapter fetched once in the constructor. fromJson reads keys in any order and
 * records in a bit mask which ones it saw. If all ten arrived it calls the primary constructor;
 * otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back under the same keys in a fixed order, so the
 * key list, the mask bits and the constructor parameter order must stay aligned.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link MCCourseSession}.
 */
public class MCCourseSessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MCCourseSession>() {
    /**
     * selectName returns a position in this list, so index 0 is "id" and index 9 is "course". Each
     * index n also names the mask bit cleared in fromJson, so reordering keys means renumbering
     * both.
     */
    private val options: Options = Options.of("id",
            "order", "title", "coverImageLarge", "coverImageSmall", "description", "duration",
            "userData", "activities", "course")

    /**
     * This one String adapter serves id, title and description; likewise intAdapter serves order
     * and duration, and mCSignedUrlAdapter serves both cover images.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "order")

    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
            moshi.adapter(MCSignedUrl::class.java, emptySet(), "coverImageLarge")

    private val mCCourseSessionUserDataAdapter: JsonAdapter<MCCourseSessionUserData>
            = moshi.adapter(MCCourseSessionUserData::class.java, emptySet(),
                    "userData")

    private val listOfMCActivityAdapter: JsonAdapter<List<MCActivity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MCActivity::class.java), emptySet(), "activities")

    private val mCCourseAdapter: JsonAdapter<MCCourse> = moshi.adapter(MCCourse::class.java,
            emptySet(), "course")

    @Volatile
    private var constructorRef: Constructor<MCCourseSession>? = null

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(MCCourseSession)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("MCCourseSession").append(')') }

    override fun fromJson(reader: JsonReader): MCCourseSession {
        var id: String? = null
        // order and duration start at 0 rather than null so that, when their keys are absent, a
        // valid int can still go to the reflective constructor, which ignores it because the
        // matching mask bit stays set.
        var order: Int? = 0
        var title: String? = null
        var coverImageLarge: MCSignedUrl? = null
        var coverImageSmall: MCSignedUrl? = null
        var description: String? = null
        var duration: Int? = 0
        var userData: MCCourseSessionUserData? = null
        var activities: List<MCActivity>? = null
        var course: MCCourse? = null
        // mask0 starts with every bit set and each key read clears its bit, so any low bit still
        // set at the end marks a missing property; a duplicate key just overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the ten keys throws a JsonDataException naming
                // the key instead of storing null.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    coverImageLarge = mCSignedUrlAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("coverImageLarge", "coverImageLarge", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    coverImageSmall = mCSignedUrlAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("coverImageSmall", "coverImageSmall", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    userData = mCCourseSessionUserDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userData", "userData", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    activities = listOfMCActivityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activities", "activities",
                                    reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    course = mCCourseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course",
                            "course", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits cleared, so equality means every key was present
        // and the casts and !! below cannot fail on this path.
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

        // The synthetic constructor takes the ten values, the mask and a DefaultConstructorMarker,
        // and uses the declared default for each parameter whose bit is set. Example: JSON without
        // "order" and "duration" ends with mask0 = 0xfffffc42 (bits 1 and 6 set), so those two
        // take their defaults and the placeholder zeros are ignored.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MCCourseSession> = constructorRef ?:
                MCCourseSession::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, MCSignedUrl::class.java,
                MCSignedUrl::class.java, String::class.java, Int::class.javaPrimitiveType,
                MCCourseSessionUserData::class.java, List::class.java, MCCourse::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter; an exception thrown inside the constructor
        // reaches the caller wrapped in InvocationTargetException.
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
     * A null value is rejected outright, so callers that need null must use nullSafe(); otherwise
     * all ten keys are always written, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: MCCourseSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("coverImageLarge")
        mCSignedUrlAdapter.toJson(writer, value_.coverImageLarge)
        writer.name("coverImageSmall")
        mCSignedUrlAdapter.toJson(writer, value_.coverImageSmall)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("userData")
        mCCourseSessionUserDataAdapter.toJson(writer, value_.userData)
        writer.name("activities")
        listOfMCActivityAdapter.toJson(writer, value_.activities)
        writer.name("course")
        mCCourseAdapter.toJson(writer, value_.course)
        writer.endObject()
    }
}
