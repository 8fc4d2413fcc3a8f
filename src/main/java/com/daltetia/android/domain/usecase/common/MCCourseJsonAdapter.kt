/*
 * Converts MCCourse objects to and from JSON objects with Moshi, handing each property's value to
 * a per-type adapter resolved once when this adapter is built. fromJson reads keys in any order,
 * maps each one to an index through the options list, skips unknown keys, and throws when a
 * non-nullable property reads as null. Each key read clears one bit in a mask. If all eighteen
 * keys were present, the constructor is called directly; otherwise the defaults constructor is
 * called reflectively, so missing properties take their Kotlin defaults. toJson writes all
 * eighteen keys in one fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class MCCourseJsonAdapter(moshi: Moshi) : JsonAdapter<MCCourse>() {
    /**
     * A name's position here is the index selectName returns, the branch fromJson matches on, and
     * the mask bit that branch clears; inserting or reordering a name without updating both breaks
     * the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "description", "releaseDate", "status", "owner", "contributors", "previewText",
            "largeShareImage", "sessionsCount", "userData", "coverImage", "sessions", "cellImage",
            "cardImage", "posterImage", "isNew", "label")

    /**
     * Shared by id, title, description and previewText, the four non-nullable String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * A Date? adapter, so a JSON null is accepted for releaseDate instead of raising
     * unexpectedNull.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "releaseDate")

    private val mCCourseStatusAdapter: JsonAdapter<MCCourseStatus> =
            moshi.adapter(MCCourseStatus::class.java, emptySet(), "status")

    private val mCProducerAdapter: JsonAdapter<MCProducer> =
            moshi.adapter(MCProducer::class.java, emptySet(), "owner")

    private val listOfMCContributorAdapter: JsonAdapter<List<MCContributor>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MCContributor::class.java),
                    emptySet(), "contributors")

    /**
     * One adapter serves all five image properties: largeShareImage, coverImage, cellImage,
     * cardImage and posterImage.
     */
    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
            moshi.adapter(MCSignedUrl::class.java, emptySet(), "largeShareImage")

    /**
     * Uses the primitive int type, matching the int parameter the defaults constructor is looked
     * up with.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sessionsCount")

    private val mCCourseUserDataAdapter: JsonAdapter<MCCourseUserData> =
            moshi.adapter(MCCourseUserData::class.java, emptySet(), "userData")

    private val listOfMCCourseSessionAdapter: JsonAdapter<List<MCCourseSession>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    MCCourseSession::class.java),
                    emptySet(), "sessions")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNew")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<MCCourse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MCCourse)"

    /**
     * Reads one JSON object into an MCCourse. Values are held in nullable locals until endObject,
     * because keys can arrive in any order and any of them may be absent.
     */
    override fun fromJson(reader: JsonReader): MCCourse {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var releaseDate: Date? = null
        var status: MCCourseStatus? = null
        var owner: MCProducer? = null
        var contributors: List<MCContributor>? = null
        var previewText: String? = null
        var largeShareImage: MCSignedUrl? = null
        // Starts at 0 rather than null because it goes to a primitive int parameter, and passing
        // null there through reflection fails. When the key is absent, the set mask bit makes the
        // constructor ignore this value.
        var sessionsCount: Int? = 0
        var userData: MCCourseUserData? = null
        var coverImage: MCSignedUrl? = null
        var sessions: List<MCCourseSession>? = null
        var cellImage: MCSignedUrl? = null
        var cardImage: MCSignedUrl? = null
        var posterImage: MCSignedUrl? = null
        // Like sessionsCount, false is a placeholder for the primitive boolean parameter and is
        // replaced by the default whenever the key is missing.
        var isNew: Boolean? = false
        var label: String? = null
        // All 32 bits start set, and bit i stays set until the key at options index i is read.
        // Example: an object with only "id" and "title" ends with mask0 = 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so parsing continues with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-nullable property fails here, naming the
                        // property and the JSON key, rather than reaching the constructor.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0 to mark id as present; each branch clears the bit that matches
                    // its own index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // No null check here: a JSON null is stored and still clears bit 3, so an
                    // explicit null replaces releaseDate's default instead of falling back to it.
                    releaseDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = mCCourseStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    owner = mCProducerAdapter.fromJson(reader)
                    if (owner == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    contributors = listOfMCContributorAdapter.fromJson(reader)
                    if (contributors == null) {
                        throw Util.unexpectedNull("contributors", "contributors", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    previewText = stringAdapter.fromJson(reader)
                    if (previewText == null) {
                        throw Util.unexpectedNull("previewText", "previewText", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    largeShareImage = mCSignedUrlAdapter.fromJson(reader)
                    if (largeShareImage == null) {
                        throw Util.unexpectedNull("largeShareImage", "largeShareImage", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    sessionsCount = intAdapter.fromJson(reader)
                    if (sessionsCount == null) {
                        throw Util.unexpectedNull("sessionsCount", "sessionsCount", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    userData = mCCourseUserDataAdapter.fromJson(reader)
                    if (userData == null) {
                        throw Util.unexpectedNull("userData", "userData", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    coverImage = mCSignedUrlAdapter.fromJson(reader)
                    if (coverImage == null) {
                        throw Util.unexpectedNull("coverImage", "coverImage", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    sessions = listOfMCCourseSessionAdapter.fromJson(reader)
                    if (sessions == null) {
                        throw Util.unexpectedNull("sessions", "sessions", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    cellImage = mCSignedUrlAdapter.fromJson(reader)
                    if (cellImage == null) {
                        throw Util.unexpectedNull("cellImage", "cellImage", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    cardImage = mCSignedUrlAdapter.fromJson(reader)
                    if (cardImage == null) {
                        throw Util.unexpectedNull("cardImage", "cardImage", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    posterImage = mCSignedUrlAdapter.fromJson(reader)
                    if (posterImage == null) {
                        throw Util.unexpectedNull("posterImage", "posterImage", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isNew = booleanAdapter.fromJson(reader)
                    if (isNew == null) {
                        throw Util.unexpectedNull("isNew", "isNew", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // As with releaseDate, an explicit null clears bit 17 and is passed through as
                    // null.
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        // Consumes the closing brace. A key that appeared twice has simply overwritten its local,
        // so the later value wins.
        reader.endObject()
        // 0xfffc0000 has exactly bits 0 to 17 cleared, meaning all eighteen keys were read. If
        // only label was missing, bit 17 remains and mask0 is 0xfffe0000, so the reflective branch
        // runs.
        return if (mask0 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            MCCourse(
                    id = id as String,
                    title = title as String,
                    description = description as String,
                    releaseDate = releaseDate,
                    status = status as MCCourseStatus,
                    owner = owner as MCProducer,
                    contributors = contributors as List<MCContributor>,
                    previewText = previewText as String,
                    largeShareImage = largeShareImage as MCSignedUrl,
                    sessionsCount = sessionsCount as Int,
                    userData = userData as MCCourseUserData,
                    coverImage = coverImage as MCSignedUrl,
                    sessions = sessions as List<MCCourseSession>,
                    cellImage = cellImage as MCSignedUrl,
                    cardImage = cardImage as MCSignedUrl,
                    posterImage = posterImage as MCSignedUrl,
                    isNew = isNew as Boolean,
                    label = label
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // The lookup happens only when some key was missing, so input that always carries
            // every key never touches reflection.
            if (localConstructor == null) {
                // These parameter types must mirror MCCourse's constructor in order, followed by
                // the int mask and the DefaultConstructorMarker that Kotlin's synthetic defaults
                // constructor takes.
                @Suppress("UNCHECKED_CAST")
                localConstructor = MCCourse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        MCCourseStatus::class.java,
                        MCProducer::class.java,
                        List::class.java,
                        String::class.java,
                        MCSignedUrl::class.java,
                        Int::class.javaPrimitiveType,
                        MCCourseUserData::class.java,
                        MCSignedUrl::class.java,
                        List::class.java,
                        MCSignedUrl::class.java,
                        MCSignedUrl::class.java,
                        MCSignedUrl::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Absent properties are passed as null, or as 0 or false for the two primitives. For
            // each set bit in mask0, the constructor uses that parameter's default instead. The
            // trailing marker is always null.
            localConstructor.newInstance(
                    id,
                    title,
                    description,
                    releaseDate,
                    status,
                    owner,
                    contributors,
                    previewText,
                    largeShareImage,
                    sessionsCount,
                    userData,
                    coverImage,
                    sessions,
                    cellImage,
                    cardImage,
                    posterImage,
                    isNew,
                    label,
                    mask0,
                    null as DefaultConstructorMarker?)
        }
    }

    /**
     * Writes a non-null MCCourse as one JSON object. A null value throws, so callers with nullable
     * values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: MCCourse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the same adapter fromJson
        // reads it with.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("releaseDate")
        // When the writer does not serialize nulls, a null releaseDate or label has its key
        // dropped. Reading that object back then takes the reflective path and gives the property
        // its default rather than null.
        nullableDateAdapter.toJson(writer, value_.releaseDate)
        writer.name("status")
        mCCourseStatusAdapter.toJson(writer, value_.status)
        writer.name("owner")
        mCProducerAdapter.toJson(writer, value_.owner)
        writer.name("contributors")
        listOfMCContributorAdapter.toJson(writer, value_.contributors)
        writer.name("previewText")
        stringAdapter.toJson(writer, value_.previewText)
        writer.name("largeShareImage")
        mCSignedUrlAdapter.toJson(writer, value_.largeShareImage)
        writer.name("sessionsCount")
        intAdapter.toJson(writer, value_.sessionsCount)
        writer.name("userData")
        mCCourseUserDataAdapter.toJson(writer, value_.userData)
        writer.name("coverImage")
        mCSignedUrlAdapter.toJson(writer, value_.coverImage)
        writer.name("sessions")
        listOfMCCourseSessionAdapter.toJson(writer, value_.sessions)
        writer.name("cellImage")
        mCSignedUrlAdapter.toJson(writer, value_.cellImage)
        writer.name("cardImage")
        mCSignedUrlAdapter.toJson(writer, value_.cardImage)
        writer.name("posterImage")
        mCSignedUrlAdapter.toJson(writer, value_.posterImage)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
