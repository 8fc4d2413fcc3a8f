/*
 * Converts a bundle between its JSON fields and a BundleData object, one field at a time.
 * fromReader asks selectName for each key's index in RESPONSE_NAMES and reads the value with that
 * field's adapter into a local variable. It builds BundleData once the loop ends. toJson walks the
 * same fields in the same order and writes each one with the adapter chain used to read it, so
 * reading and writing stay in step. Both functions sit in the companion object and need no
 * instance, and the abstract class adds no members of its own.
 */
package app.graphql.model

import app.input.BundleType
import com.bumptech.glide.c_2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

public abstract class CollectionAdapter2 : Resolver<Any?> {

    public companion object {

        /**
         * Each name's position is its branch number in fromReader's when, so "id" is 0, "title" is
         * 2 and "userData" is 27. Inserting or reordering a name shifts every later index, and the
         * branches must be renumbered to match, or values land in the wrong variables.
         */
        @JvmField
        public val RESPONSE_NAMES: List<String> = listOf("id", "bundleType", "title", "isNew", "tags",
                "subtitle", "description", "sessionsCount", "deepLink", "label", "curatorId",
                "webLinks", "curator", "cellImage", "cellImageFullWidthQuarterHeight",
                "cellImageSmallSquare", "posterImageHalfWidthQuarterHeight",
                "coverImageFullWidthHalfHeight", "fullCardImage", "coverImageFullWidth",
                "shareImageFullWidthRatioHeight", "shareImageFullWidth", "introVideoId", "introVideo",
                "startsAt", "endsAt", "collections", "userData")

        /**
         * Reads the fields of one bundle object but never opens or closes that object, so the
         * caller must already have the reader inside it.
         */
        @JvmStatic
        public fun fromReader(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): BundleData {
            // Every field starts as null, so a key that never appears stays null. If a key appears
            // twice, the later value replaces the earlier one.
            var id: String? = null
            var bundleType: BundleType? = null
            var title: String? = null
            var isNew: Boolean? = null
            var tags: List<String>? = null
            var subtitle: String? = null
            var description: String? = null
            var sessionsCount: Int? = null
            var deepLink: String? = null
            var label: String? = null
            var curatorId: String? = null
            var webLinks: List<WebLink>? = null
            var curator: Curator? = null
            var cellImage: CellImageData? = null
            var cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight? = null
            var cellImageSmallSquare: TaggedItem? = null
            var posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight3? = null
            var coverImageFullWidthHalfHeight: CoverImageFullWidthHalfHeight? = null
            var fullCardImage: FullCardImage2? = null
            var coverImageFullWidth: CoverImageFullWidth2? = null
            var shareImageFullWidthRatioHeight: ShareImageFullWidthRatioHeight? = null
            var shareImageFullWidth: ShareImageFullWidth? = null
            var introVideoId: String? = null
            var introVideo: IntroVideoData? = null
            var startsAt: Any? = null
            var endsAt: Any? = null
            var collections: List<Collection2>? = null
            var userData: BundleUserData? = null
            // The loop runs until selectName gives a result outside 0..27, which reaches else and
            // breaks. For example, "sessionsCount" yields 7 and is read as an optional Int.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                    1 -> bundleType = c_2.F(reader, customScalarAdapters)
                    2 -> title = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                    3 -> isNew = Adapters.booleanAdapter.resolve(reader, customScalarAdapters) as Boolean?
                    4 -> tags = Adapters.list(Adapters.stringAdapter).fromReader(reader, customScalarAdapters)
                    // Fields read with the optional adapters (subtitle, sessionsCount, deepLink,
                    // label, curatorId, introVideoId) stay nullable in BundleData. Those read with
                    // stringAdapter or list are asserted non-null at construction, while isNew,
                    // though read with booleanAdapter, is not.
                    5 -> subtitle = Adapters.optionalStringAdapter.resolve(reader, customScalarAdapters) as String?
                    6 -> description = Adapters.stringAdapter.resolve(reader, customScalarAdapters) as String?
                    7 -> sessionsCount = Adapters.optionalIntAdapter.resolve(reader, customScalarAdapters) as Int?
                    8 -> deepLink = Adapters.optionalStringAdapter.resolve(reader, customScalarAdapters) as String?
                    9 -> label = Adapters.optionalStringAdapter.resolve(reader, customScalarAdapters) as String?
                    10 -> curatorId = Adapters.optionalStringAdapter.resolve(reader, customScalarAdapters) as String?
                    11 -> webLinks = Adapters.nonNull(Adapters.list(Adapters.nullable(CollectionAdapter, true))).resolve(reader, customScalarAdapters) as List<WebLink>?
                    12 -> curator = Adapters.nonNull(Adapters.nullable(ProducerAdapter, true)).resolve(reader, customScalarAdapters) as Curator?
                    13 -> cellImage = Adapters.nonNull(Adapters.nullable(ContentImageAdapter, true)).resolve(reader, customScalarAdapters) as CellImageData?
                    14 -> cellImageFullWidthQuarterHeight = Adapters.nonNull(Adapters.nullable(SignedImageAdapter, true)).resolve(reader, customScalarAdapters) as CellImageFullWidthQuarterHeight?
                    15 -> cellImageSmallSquare = Adapters.nonNull(Adapters.nullable(TaggedItemAdapter, true)).resolve(reader, customScalarAdapters) as TaggedItem?
                    16 -> posterImageHalfWidthQuarterHeight = Adapters.nonNull(Adapters.nullable(TypenameAdapter, true)).resolve(reader, customScalarAdapters) as PosterImageHalfWidthQuarterHeight3?
                    17 -> coverImageFullWidthHalfHeight = Adapters.nonNull(Adapters.nullable(TypenameIdDataAdapter, true)).resolve(reader, customScalarAdapters) as CoverImageFullWidthHalfHeight?
                    18 -> fullCardImage = Adapters.nonNull(Adapters.nullable(PosterImageAdapter, true)).resolve(reader, customScalarAdapters) as FullCardImage2?
                    19 -> coverImageFullWidth = Adapters.nonNull(Adapters.nullable(SignedUrlWrapperAdapter4, true)).resolve(reader, customScalarAdapters) as CoverImageFullWidth2?
                    20 -> shareImageFullWidthRatioHeight = Adapters.nonNull(Adapters.nullable(SignedUrlWrapperAdapter2, true)).resolve(reader, customScalarAdapters) as ShareImageFullWidthRatioHeight?
                    21 -> shareImageFullWidth = Adapters.nonNull(Adapters.nullable(CellAdapter, true)).resolve(reader, customScalarAdapters) as ShareImageFullWidth?
                    22 -> introVideoId = Adapters.optionalStringAdapter.resolve(reader, customScalarAdapters) as String?
                    23 -> introVideo = Adapters.nonNull(Adapters.nullable(ProducerRefAdapter, true)).resolve(reader, customScalarAdapters) as IntroVideoData?
                    24 -> startsAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                    // endsAt, like startsAt, is kept as whatever untyped value anyAdapter returns,
                    // with no conversion here, and toJson writes it back through the same adapter.
                    25 -> endsAt = Adapters.anyAdapter.resolve(reader, customScalarAdapters)
                    // collections calls list(...).fromReader instead of resolve and casts the
                    // result to List<Collection2>. It is still required, because the constructor
                    // call below asserts it non-null.
                    26 -> collections = Adapters.list(Adapters.nullable(FullWidthQuarterHeightCoverImageAdapter, true)).fromReader(reader, customScalarAdapters) as List<Collection2>
                    // userData is the only object field wrapped in nullable without nonNull, and
                    // it uses TypedResultAdapter.instance rather than an adapter object. A missing
                    // value still throws at construction because of the assertion below.
                    27 -> userData = Adapters.nullable(TypedResultAdapter.instance, true).resolve(reader, customScalarAdapters) as BundleUserData?
                    else -> break
                }
            }
            // The !! on id, bundleType, title, tags, description, collections and userData throws
            // NullPointerException when any of those keys is missing or null. The arguments are
            // positional, so swapping two of them silently fills the wrong BundleData parameter.
            return BundleData(id!!, bundleType!!, title!!, isNew, tags!!, subtitle, description!!, sessionsCount, deepLink, label, curatorId, webLinks, curator, cellImage, cellImageFullWidthQuarterHeight, cellImageSmallSquare, posterImageHalfWidthQuarterHeight, coverImageFullWidthHalfHeight, fullCardImage, coverImageFullWidth, shareImageFullWidthRatioHeight, shareImageFullWidth, introVideoId, introVideo, startsAt, endsAt, collections!!, userData!!)
        }

        /**
         * Writes a name for every field in RESPONSE_NAMES order, optional ones included, and
         * leaves opening and closing the enclosing object to the caller.
         */
        @JvmStatic
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                `value`: BundleData) {
            writer.name("id")
            Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.id)
            writer.name("bundleType")
            c_2.h0(writer, customScalarAdapters,`value`.bundleType)
            writer.name("title")
            Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.title)
            writer.name("isNew")
            Adapters.booleanAdapter.accept(writer, customScalarAdapters,`value`.isNew)
            writer.name("tags")
            Adapters.list(Adapters.stringAdapter).toJson(writer, customScalarAdapters,`value`.tags)
            writer.name("subtitle")
            Adapters.optionalStringAdapter.accept(writer, customScalarAdapters,`value`.subtitle)
            writer.name("description")
            Adapters.stringAdapter.accept(writer, customScalarAdapters,`value`.description)
            writer.name("sessionsCount")
            Adapters.optionalIntAdapter.accept(writer, customScalarAdapters,`value`.sessionsCount)
            writer.name("deepLink")
            Adapters.optionalStringAdapter.accept(writer, customScalarAdapters,`value`.deepLink)
            writer.name("label")
            Adapters.optionalStringAdapter.accept(writer, customScalarAdapters,`value`.label)
            writer.name("curatorId")
            Adapters.optionalStringAdapter.accept(writer, customScalarAdapters,`value`.curatorId)
            writer.name("webLinks")
            Adapters.nonNull(Adapters.list(Adapters.nullable(CollectionAdapter, true))).accept(writer, customScalarAdapters,`value`.webLinks)
            writer.name("curator")
            Adapters.nonNull(Adapters.nullable(ProducerAdapter, true)).accept(writer, customScalarAdapters,`value`.curator)
            writer.name("cellImage")
            Adapters.nonNull(Adapters.nullable(ContentImageAdapter, true)).accept(writer, customScalarAdapters,`value`.cellImage)
            writer.name("cellImageFullWidthQuarterHeight")
            Adapters.nonNull(Adapters.nullable(SignedImageAdapter, true)).accept(writer, customScalarAdapters,`value`.cellImageFullWidthQuarterHeight)
            writer.name("cellImageSmallSquare")
            Adapters.nonNull(Adapters.nullable(TaggedItemAdapter, true)).accept(writer, customScalarAdapters,`value`.cellImageSmallSquare)
            writer.name("posterImageHalfWidthQuarterHeight")
            Adapters.nonNull(Adapters.nullable(TypenameAdapter, true)).accept(writer, customScalarAdapters,`value`.posterImageHalfWidthQuarterHeight)
            writer.name("coverImageFullWidthHalfHeight")
            Adapters.nonNull(Adapters.nullable(TypenameIdDataAdapter, true)).accept(writer, customScalarAdapters,`value`.coverImageFullWidthHalfHeight)
            writer.name("fullCardImage")
            Adapters.nonNull(Adapters.nullable(PosterImageAdapter, true)).accept(writer, customScalarAdapters,`value`.fullCardImage)
            writer.name("coverImageFullWidth")
            Adapters.nonNull(Adapters.nullable(SignedUrlWrapperAdapter4, true)).accept(writer, customScalarAdapters,`value`.coverImageFullWidth)
            writer.name("shareImageFullWidthRatioHeight")
            Adapters.nonNull(Adapters.nullable(SignedUrlWrapperAdapter2, true)).accept(writer, customScalarAdapters,`value`.shareImageFullWidthRatioHeight)
            writer.name("shareImageFullWidth")
            Adapters.nonNull(Adapters.nullable(CellAdapter, true)).accept(writer, customScalarAdapters,`value`.shareImageFullWidth)
            writer.name("introVideoId")
            Adapters.optionalStringAdapter.accept(writer, customScalarAdapters,`value`.introVideoId)
            writer.name("introVideo")
            Adapters.nonNull(Adapters.nullable(ProducerRefAdapter, true)).accept(writer, customScalarAdapters,`value`.introVideo)
            writer.name("startsAt")
            Adapters.anyAdapter.accept(writer, customScalarAdapters,`value`.startsAt)
            writer.name("endsAt")
            Adapters.anyAdapter.accept(writer, customScalarAdapters,`value`.endsAt)
            writer.name("collections")
            // collections is written with list(...).toJson, mirroring the fromReader call used to
            // read it.
            Adapters.list(Adapters.nullable(FullWidthQuarterHeightCoverImageAdapter, true)).toJson(writer, customScalarAdapters,`value`.collections)
            writer.name("userData")
            // userData goes through the same nullable wrapper of TypedResultAdapter.instance used
            // when reading.
            Adapters.nullable(TypedResultAdapter.instance, true).accept(writer, customScalarAdapters,`value`.userData)
        }
    }
}
