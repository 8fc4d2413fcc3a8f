/*
 * Converts a bundle object to and from a JSON object by handing each field to a nested Moshi
 * adapter obtained once at construction. The fromJson method streams the object's keys, stores
 * each value in a local variable, and clears one bit in an int mask for every field that has a
 * default value and was read. After the object closes, the mask decides the construction path. If
 * every defaulted field was present, the primary constructor is called directly. Otherwise a
 * reflectively found defaults constructor is called with the mask. The toJson method writes the
 * fields back in the same fixed key order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Each adapter instance holds its nested adapters and a lazily cached constructor, and shares them
 * across every call to fromJson and toJson.
 */
class MCBundleJsonAdapter(moshi: Moshi) : JsonAdapter<MCBundle>() {
    /**
     * Caches the defaults constructor after the first read that needs it, so later reads skip the
     * reflective lookup; if two threads race on the first lookup, each stores an equivalent
     * constructor and one of them is kept.
     */
    @Volatile
    private var constructorRef: Constructor<MCBundle>? = null

    /**
     * The position of each name is the index that selectName returns; that index also matches the
     * parameter position in the constructor and the bit in the mask, so reordering this list
     * breaks both the dispatch in fromJson and the mask check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "title", "description", "curatorId", "subtitle", "deepLink", "coverImage",
        "coverImageSquare", "cellImage", "shareImage", "startsAt", "endsAt", "curator", "introVideoId",
        "introVideo", "sessionsCount", "posterImage", "cardImage", "results", "userData", "isNew", "tags",
        "label", "webLink"
    )

    /**
     * One non-null String adapter serves every required string field; the nullable String adapter
     * further down is used only for label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val mCBundleTypeAdapter: JsonAdapter<MCBundleType> = moshi.adapter(MCBundleType::class.java, emptySet(), "type")
    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> = moshi.adapter(MCSignedUrl::class.java, emptySet(), "coverImage")
    /**
     * Results from nullable adapters like this one are stored without a null check, so an explicit
     * JSON null is accepted for these fields.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startsAt")
    private val mCProducerAdapter: JsonAdapter<MCProducer> = moshi.adapter(MCProducer::class.java, emptySet(), "curator")
    private val nullableMCSingleAdapter: JsonAdapter<MCSingle?> = moshi.adapter(MCSingle::class.java, emptySet(), "introVideo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sessionsCount")
    /**
     * The list type is built as a parameterized MutableList so that Moshi resolves an adapter for
     * the element type; the same pattern is used for the tags and webLink lists.
     */
    private val listOfMCCollectionAdapter: JsonAdapter<List<MCCollection>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, MCCollection::class.java), emptySet(), "results"
    )
    private val mCBundleUserDataAdapter: JsonAdapter<MCBundleUserData> = moshi.adapter(MCBundleUserData::class.java, emptySet(), "userData")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNew")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tags"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val listOfMCButtonAdapter: JsonAdapter<List<MCButton>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, MCButton::class.java), emptySet(), "webLink"
    )

    /**
     * Reads a single JSON object and requires the fields with no default: type, coverImage,
     * coverImageSquare, cellImage and tags. Any other missing field falls back to its default
     * through the mask.
     */
    override fun fromJson(reader: JsonReader): MCBundle {
        // The two primitives need placeholder values because they cannot be null; while their bits
        // stay set, the defaults constructor ignores these placeholders.
        var sessionsCount = 0
        var isNew = false
        reader.beginObject()
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask = -1

        // A null here means the key was not seen, or, for the nullable fields, that it was
        // explicitly null.
        var id: String? = null
        var type: MCBundleType? = null
        var title: String? = null
        var description: String? = null
        var curatorId: String? = null
        var subtitle: String? = null
        var deepLink: String? = null
        var coverImage: MCSignedUrl? = null
        var coverImageSquare: MCSignedUrl? = null
        var cellImage: MCSignedUrl? = null
        var shareImage: MCSignedUrl? = null
        var startsAt: Date? = null
        var endsAt: Date? = null
        var curator: MCProducer? = null
        var introVideoId: String? = null
        var introVideo: MCSingle? = null
        var posterImage: MCSignedUrl? = null
        var cardImage: MCSignedUrl? = null
        var results: List<MCCollection>? = null
        var userData: MCBundleUserData? = null
        var tags: List<String>? = null
        var label: String? = null
        var webLink: List<MCButton>? = null

        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 for a name that is
            // not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, so unknown keys are dropped
                    // without breaking the reader's position.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null on a non-null field throws at once, naming the JSON key. If
                    // a key appears twice, the later value replaces the earlier one, and clearing
                    // the bit again has no effect.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                // No bit is cleared here because type has no default; its absence is reported only
                // after the object ends.
                1 -> type = mCBundleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    curatorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curatorId", "curatorId", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)
                    mask = mask and 0x40.inv()
                }
                // Like type, coverImage, coverImageSquare and cellImage have no mask bit and are
                // checked for absence after endObject.
                7 -> coverImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage", "coverImage", reader)
                8 -> coverImageSquare = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImageSquare", "coverImageSquare", reader)
                9 -> cellImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cellImage", "cellImage", reader)
                10 -> {
                    shareImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareImage", "shareImage", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // An explicit null still clears the bit, so the constructor receives null
                    // instead of the default for startsAt.
                    startsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    endsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    curator = mCProducerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curator", "curator", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    introVideoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introVideoId", "introVideoId", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    introVideo = nullableMCSingleAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    // A JSON null throws here, although sessionsCount is stored in a non-null Int.
                    sessionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionsCount", "sessionsCount", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    posterImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posterImage", "posterImage", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    cardImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardImage", "cardImage", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    results = listOfMCCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    userData = mCBundleUserDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData", "userData", reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                    mask = mask and 0x200000.inv()
                }
                // Tags has no mask bit, so a missing tags key fails after the object ends even
                // though its value is a list.
                22 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                23 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    webLink = listOfMCButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webLink", "webLink", reader)
                    mask = mask and 0x1000000.inv()
                }
            }
        }

        reader.endObject()

        // Every parameter with a default was present, so the primary constructor can be used
        if (mask == -29359230) {
            // These casts succeed because a cleared bit can only come from a branch that assigned
            // a non-null value, or a checked nullable one. The five fields without bits still need
            // explicit missing-property checks.
            return MCBundle(
                id = id as String,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = title as String,
                description = description as String,
                curatorId = curatorId as String,
                subtitle = subtitle as String,
                deepLink = deepLink as String,
                coverImage = coverImage ?: throw Util.missingProperty("coverImage", "coverImage", reader),
                coverImageSquare = coverImageSquare ?: throw Util.missingProperty("coverImageSquare", "coverImageSquare", reader),
                cellImage = cellImage ?: throw Util.missingProperty("cellImage", "cellImage", reader),
                shareImage = shareImage as MCSignedUrl,
                startsAt = startsAt,
                endsAt = endsAt,
                curator = curator as MCProducer,
                introVideoId = introVideoId as String,
                introVideo = introVideo,
                sessionsCount = sessionsCount,
                posterImage = posterImage as MCSignedUrl,
                cardImage = cardImage as MCSignedUrl,
                results = results as List<MCCollection>,
                userData = userData as MCBundleUserData,
                isNew = isNew,
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                label = label,
                webLink = webLink as List<MCButton>
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<MCBundle> = this.constructorRef ?: MCBundle::class.java.getDeclaredConstructor(
            String::class.java,
            MCBundleType::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            MCSignedUrl::class.java,
            MCSignedUrl::class.java,
            MCSignedUrl::class.java,
            MCSignedUrl::class.java,
            Date::class.java,
            Date::class.java,
            MCProducer::class.java,
            String::class.java,
            MCSingle::class.java,
            Int::class.javaPrimitiveType,
            MCSignedUrl::class.java,
            MCSignedUrl::class.java,
            List::class.java,
            MCBundleUserData::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The arguments follow the parameter order of the lookup above, followed by the mask and a
        // null marker. Each set bit makes the constructor replace the passed placeholder with that
        // parameter's default. For example, a JSON object holding only type, the three required
        // images and tags leaves all 20 bits set, so every other field gets its default. Required
        // fields are still checked here before the call.
        return localConstructor.newInstance(
            id,
            type ?: throw Util.missingProperty("type", "type", reader),
            title,
            description,
            curatorId,
            subtitle,
            deepLink,
            coverImage ?: throw Util.missingProperty("coverImage", "coverImage", reader),
            coverImageSquare ?: throw Util.missingProperty("coverImageSquare", "coverImageSquare", reader),
            cellImage ?: throw Util.missingProperty("cellImage", "cellImage", reader),
            shareImage,
            startsAt,
            endsAt,
            curator,
            introVideoId,
            introVideo,
            sessionsCount,
            posterImage,
            cardImage,
            results,
            userData,
            isNew,
            tags ?: throw Util.missingProperty("tags", "tags", reader),
            label,
            webLink,
            mask,
            null
        )
    }

    /**
     * Writes all 25 keys in the same order as options. Each field is delegated to the adapter that
     * read it, so nullable fields pass their null to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MCBundle?) {
        if (value_ == null) {
            // A null bundle is rejected outright; callers that need null output must use the
            // nullSafe wrapper this message refers to.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        mCBundleTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("curatorId")
        stringAdapter.toJson(writer, value_.curatorId)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("coverImage")
        mCSignedUrlAdapter.toJson(writer, value_.coverImage)
        writer.name("coverImageSquare")
        mCSignedUrlAdapter.toJson(writer, value_.coverImageSquare)
        writer.name("cellImage")
        mCSignedUrlAdapter.toJson(writer, value_.cellImage)
        writer.name("shareImage")
        mCSignedUrlAdapter.toJson(writer, value_.shareImage)
        writer.name("startsAt")
        nullableDateAdapter.toJson(writer, value_.startsAt)
        writer.name("endsAt")
        nullableDateAdapter.toJson(writer, value_.endsAt)
        writer.name("curator")
        mCProducerAdapter.toJson(writer, value_.curator)
        writer.name("introVideoId")
        stringAdapter.toJson(writer, value_.introVideoId)
        writer.name("introVideo")
        nullableMCSingleAdapter.toJson(writer, value_.introVideo)
        writer.name("sessionsCount")
        intAdapter.toJson(writer, value_.sessionsCount)
        writer.name("posterImage")
        mCSignedUrlAdapter.toJson(writer, value_.posterImage)
        writer.name("cardImage")
        mCSignedUrlAdapter.toJson(writer, value_.cardImage)
        writer.name("results")
        listOfMCCollectionAdapter.toJson(writer, value_.results)
        writer.name("userData")
        mCBundleUserDataAdapter.toJson(writer, value_.userData)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("webLink")
        listOfMCButtonAdapter.toJson(writer, value_.webLink)
        writer.endObject()
    }

    /**
     * Builds the label shown when this adapter is printed.
     */
    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(MCBundle)").toString()
}
