/*
 * Converts MCSingle objects to and from JSON objects with Moshi, using one property adapter per
 * value type, each fetched once from the Moshi instance when the adapter is built. fromJson
 * matches each key against the options table by index and reads its value into a local. It also
 * clears one bit of mask0 per key it has seen, and skips unknown keys. When all 24 keys were
 * present it calls the primary constructor. Otherwise it calls MCSingle's defaults constructor
 * through reflection, cached in constructorRef, so that absent properties take their declared
 * defaults. toJson writes the keys back in the same order as the options table.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MeditationExperience
import com.squareup.moshi.JsonReader as PlaylistFragment
import com.squareup.moshi.JsonReader.Options as RatingRepository
import com.squareup.moshi.JsonAdapter as ToggleAction
import com.squareup.moshi.internal.Util as JsonAdapterSupport
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The property adapters below are resolved while this adapter is being built, so Moshi raises its
 * error here, rather than during parsing, if it cannot supply one of them.
 */
class MCSingleJsonAdapter(moshi: MeditationExperience) : ToggleAction<MCSingle>() {

    /**
     * Holds the reflective defaults constructor once the first incomplete object needs it. Because
     * it is volatile, a value stored by one thread is seen by the others. If two threads race,
     * each runs the same lookup and stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<MCSingle>? = null

    /**
     * The order of these keys fixes the index that selectName returns: "id" is 0 and "webLink" is
     * 23. Index n pairs with mask bit 1 shl n in fromJson and with the n-th constructor parameter.
     * Reordering or inserting a key means updating the when branches, the bit constants and both
     * constructor calls together.
     */
    private val options: RatingRepository = RatingRepository.of(
        "id",
        "singleType",
        "title",
        "description",
        "fullCoverImage",
        "mediumCoverImage",
        "mediumCellImage",
        "smallSquareCoverImage",
        "widgetMomentImage",
        "quote",
        "owner",
        "contributors",
        "userData",
        "course",
        "relatedCollections",
        "tags",
        "releaseDate",
        "deeplink",
        "isNew",
        "label",
        "shortLabel",
        "ratings",
        "variants",
        "webLink",
    )

    /**
     * This adapter is shared by id, title, description, deeplink and webLink. The last argument
     * only names the property in Moshi's error messages.
     */
    private val stringAdapter: ToggleAction<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val mCSingleTypeAdapter: ToggleAction<MCSingleType> = moshi.adapter(MCSingleType::class.java, emptySet(), "singleType")

    /**
     * The same adapter serves all five image properties, from fullCoverImage to widgetMomentImage.
     */
    private val mCSignedUrlAdapter: ToggleAction<MCSignedUrl> = moshi.adapter(MCSignedUrl::class.java, emptySet(), "fullCoverImage")

    /**
     * This adapter is nullable, so a JSON null for quote is kept as null instead of being
     * rejected.
     */
    private val nullableMCQuoteAdapter: ToggleAction<MCQuote?> = moshi.adapter(MCQuote::class.java, emptySet(), "quote")

    private val mCProducerAdapter: ToggleAction<MCProducer> = moshi.adapter(MCProducer::class.java, emptySet(), "owner")

    /**
     * Types.newParameterizedType builds List<MCContributor>, so Moshi returns a list adapter that
     * decodes each element with MCContributor's adapter. The other list fields below are built the
     * same way.
     */
    private val listOfMCContributorAdapter: ToggleAction<List<MCContributor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MCContributor::class.java), emptySet(), "contributors")

    private val mCSingleUserDataAdapter: ToggleAction<MCSingleUserData> = moshi.adapter(MCSingleUserData::class.java, emptySet(), "userData")

    private val mCCourseAdapter: ToggleAction<MCCourse> = moshi.adapter(MCCourse::class.java, emptySet(), "course")

    private val listOfMCCollectionAdapter: ToggleAction<List<MCCollection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MCCollection::class.java), emptySet(), "relatedCollections")

    private val listOfStringAdapter: ToggleAction<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    private val nullableDateAdapter: ToggleAction<Date?> = moshi.adapter(Date::class.java, emptySet(), "releaseDate")

    /**
     * The primitive boolean class selects Moshi's built-in boolean adapter, matching the primitive
     * isNew parameter looked up in the defaults constructor.
     */
    private val booleanAdapter: ToggleAction<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNew")

    /**
     * This adapter is shared by label and shortLabel, which both accept JSON null.
     */
    private val nullableStringAdapter: ToggleAction<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val mCRatingAdapter: ToggleAction<MCRating> = moshi.adapter(MCRating::class.java, emptySet(), "ratings")

    private val listOfMCSingleVariantAdapter: ToggleAction<List<MCSingleVariant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MCSingleVariant::class.java), emptySet(), "variants")

    /**
     * Reads one JSON object whose keys may come in any order. A repeated key overwrites the
     * earlier value and clears the same bit again. Any non-nullable property given as JSON null
     * throws through unexpectedNull, which names the property, its JSON key and the reader's path.
     */
    override fun fromJson(reader: PlaylistFragment): MCSingle {
        var id: String? = null
        var singleType: MCSingleType? = null
        var title: String? = null
        var description: String? = null
        var fullCoverImage: MCSignedUrl? = null
        var mediumCoverImage: MCSignedUrl? = null
        var mediumCellImage: MCSignedUrl? = null
        var smallSquareCoverImage: MCSignedUrl? = null
        var widgetMomentImage: MCSignedUrl? = null
        var quote: MCQuote? = null
        var owner: MCProducer? = null
        var contributors: List<MCContributor>? = null
        var userData: MCSingleUserData? = null
        var course: MCCourse? = null
        var relatedCollections: List<MCCollection>? = null
        var tags: List<String>? = null
        var releaseDate: Date? = null
        var deeplink: String? = null
        // isNew starts at false only so the local has a value. When the key is absent, its mask
        // bit stays set and the defaults constructor applies MCSingle's own default.
        var isNew = false
        var label: String? = null
        var shortLabel: String? = null
        var ratings: MCRating? = null
        var variants: List<MCSingleVariant>? = null
        var webLink: String? = null
        // Bit n is cleared once the n-th option has been read.
        var mask0 = -1

        reader.beginObject()
        // selectName compares the next key with the options table and consumes it when it matches,
        // returning its index. For an unknown key it returns -1 and leaves the name unread.
        while (reader.hasNext()) {
            when (reader.selectName(this@MCSingleJsonAdapter.options)) {
                -1 -> {
                    // skipName is needed because selectName did not consume the unknown name.
                    // skipValue then discards the value, nested arrays and objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this@MCSingleJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    // Clearing 0x1 (bit 0) records that id was read. Every branch clears 1 shl its
                    // own index, so the branch for index 23 clears 0x800000.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    singleType = this@MCSingleJsonAdapter.mCSingleTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("singleType", "singleType", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    title = this@MCSingleJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    description = this@MCSingleJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    fullCoverImage = this@MCSingleJsonAdapter.mCSignedUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fullCoverImage", "fullCoverImage", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    mediumCoverImage = this@MCSingleJsonAdapter.mCSignedUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("mediumCoverImage", "mediumCoverImage", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    mediumCellImage = this@MCSingleJsonAdapter.mCSignedUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("mediumCellImage", "mediumCellImage", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    smallSquareCoverImage = this@MCSingleJsonAdapter.mCSignedUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("smallSquareCoverImage", "smallSquareCoverImage", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    widgetMomentImage = this@MCSingleJsonAdapter.mCSignedUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("widgetMomentImage", "widgetMomentImage", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    // The bit is cleared even when quote is JSON null, so an explicit null reaches
                    // the constructor instead of quote's default.
                    quote = this@MCSingleJsonAdapter.nullableMCQuoteAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    owner = this@MCSingleJsonAdapter.mCProducerAdapter.fromJson(reader)
                        ?: throw unexpectedNull("owner", "owner", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    contributors = this@MCSingleJsonAdapter.listOfMCContributorAdapter.fromJson(reader)
                        ?: throw unexpectedNull("contributors", "contributors", reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    userData = this@MCSingleJsonAdapter.mCSingleUserDataAdapter.fromJson(reader)
                        ?: throw unexpectedNull("userData", "userData", reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    course = this@MCSingleJsonAdapter.mCCourseAdapter.fromJson(reader)
                        ?: throw unexpectedNull("course", "course", reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    relatedCollections = this@MCSingleJsonAdapter.listOfMCCollectionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("relatedCollections", "relatedCollections", reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    tags = this@MCSingleJsonAdapter.listOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    // As with quote, an explicit null releaseDate counts as present and overrides
                    // the default.
                    releaseDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    deeplink = this@MCSingleJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("deeplink", "deeplink", reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    // A JSON null for isNew is rejected instead of being read as false.
                    isNew = this@MCSingleJsonAdapter.booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isNew", "isNew", reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    // label and shortLabel keep a JSON null, and clearing their bits means that
                    // null replaces any default.
                    label = this@MCSingleJsonAdapter.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    shortLabel = this@MCSingleJsonAdapter.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    ratings = this@MCSingleJsonAdapter.mCRatingAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ratings", "ratings", reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    variants = this@MCSingleJsonAdapter.listOfMCSingleVariantAdapter.fromJson(reader)
                        ?: throw unexpectedNull("variants", "variants", reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    webLink = this@MCSingleJsonAdapter.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("webLink", "webLink", reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                else -> Unit
            }
        }

        // endObject consumes the closing brace, so mask0 is only judged after the whole object has
        // been read.
        reader.endObject()

        // All 24 properties were present: use the primary constructor.
        if (mask0 == 0xff000000.toInt()) {
            // Clearing bits 0 to 23 of the starting -1 leaves only the top eight bits set, which
            // is 0xff000000. The casts hold because every non-nullable branch has already thrown
            // on null. quote, releaseDate, label and shortLabel stay nullable and are passed
            // uncast.
            return MCSingle(
                id = id as String,
                singleType = singleType as MCSingleType,
                title = title as String,
                description = description as String,
                fullCoverImage = fullCoverImage as MCSignedUrl,
                mediumCoverImage = mediumCoverImage as MCSignedUrl,
                mediumCellImage = mediumCellImage as MCSignedUrl,
                smallSquareCoverImage = smallSquareCoverImage as MCSignedUrl,
                widgetMomentImage = widgetMomentImage as MCSignedUrl,
                quote = quote,
                owner = owner as MCProducer,
                contributors = contributors as List<MCContributor>,
                userData = userData as MCSingleUserData,
                course = course as MCCourse,
                relatedCollections = relatedCollections as List<MCCollection>,
                tags = tags as List<String>,
                releaseDate = releaseDate,
                deeplink = deeplink as String,
                isNew = isNew,
                label = label,
                shortLabel = shortLabel,
                ratings = ratings as MCRating,
                variants = variants as List<MCSingleVariant>,
                webLink = webLink as String,
            )
        }

        // Missing properties fall back to their defaults through the synthetic defaults constructor.
        val localConstructor: Constructor<MCSingle> = this.constructorRef
            ?: MCSingle::class.java.getDeclaredConstructor(
                String::class.java,
                MCSingleType::class.java,
                String::class.java,
                String::class.java,
                MCSignedUrl::class.java,
                MCSignedUrl::class.java,
                MCSignedUrl::class.java,
                MCSignedUrl::class.java,
                MCSignedUrl::class.java,
                MCQuote::class.java,
                MCProducer::class.java,
                List::class.java,
                MCSingleUserData::class.java,
                MCCourse::class.java,
                List::class.java,
                List::class.java,
                Date::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                MCRating::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonAdapterSupport.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Kotlin's synthetic defaults constructor replaces each parameter whose mask bit is still
        // set with its declared default. For example, if only ratings is missing, mask0 is
        // 0xff200000, so bit 21 selects the ratings default and the null in that slot is ignored.
        // The top eight bits match no parameter. The final null fills the DefaultConstructorMarker
        // slot.
        return localConstructor.newInstance(
            id,
            singleType,
            title,
            description,
            fullCoverImage,
            mediumCoverImage,
            mediumCellImage,
            smallSquareCoverImage,
            widgetMomentImage,
            quote,
            owner,
            contributors,
            userData,
            course,
            relatedCollections,
            tags,
            releaseDate,
            deeplink,
            isNew,
            label,
            shortLabel,
            ratings,
            variants,
            webLink,
            mask0,
            null,
        )
    }

    /**
     * The capacity of 30 is exactly the length of the adapter name it holds.
     */
    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(MCSingle)").toString()

    /**
     * Writes the 24 properties in options order. Null quote, releaseDate, label or shortLabel
     * values go through their nullable adapters, and whether their keys appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MCSingle?) {
        if (value_ == null) {
            // A null top-level value is refused here. Wrapping this adapter with nullSafe() writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("singleType")
        mCSingleTypeAdapter.toJson(writer, value_.singleType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("fullCoverImage")
        mCSignedUrlAdapter.toJson(writer, value_.fullCoverImage)
        writer.name("mediumCoverImage")
        mCSignedUrlAdapter.toJson(writer, value_.mediumCoverImage)
        writer.name("mediumCellImage")
        mCSignedUrlAdapter.toJson(writer, value_.mediumCellImage)
        writer.name("smallSquareCoverImage")
        mCSignedUrlAdapter.toJson(writer, value_.smallSquareCoverImage)
        writer.name("widgetMomentImage")
        mCSignedUrlAdapter.toJson(writer, value_.widgetMomentImage)
        writer.name("quote")
        nullableMCQuoteAdapter.toJson(writer, value_.quote)
        writer.name("owner")
        mCProducerAdapter.toJson(writer, value_.owner)
        writer.name("contributors")
        listOfMCContributorAdapter.toJson(writer, value_.contributors)
        writer.name("userData")
        mCSingleUserDataAdapter.toJson(writer, value_.userData)
        writer.name("course")
        mCCourseAdapter.toJson(writer, value_.course)
        writer.name("relatedCollections")
        listOfMCCollectionAdapter.toJson(writer, value_.relatedCollections)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("releaseDate")
        nullableDateAdapter.toJson(writer, value_.releaseDate)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("shortLabel")
        nullableStringAdapter.toJson(writer, value_.shortLabel)
        writer.name("ratings")
        mCRatingAdapter.toJson(writer, value_.ratings)
        writer.name("variants")
        listOfMCSingleVariantAdapter.toJson(writer, value_.variants)
        writer.name("webLink")
        stringAdapter.toJson(writer, value_.webLink)
        writer.endObject()
    }
}
