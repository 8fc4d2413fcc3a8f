/*
 * Maps a bundle card JSON object to BundleDataMixedResult and back, field by field. read walks the
 * keys with selectName against fieldNames and sends each index to a scalar adapter, the call on
 * c_2, or a nested object adapter. It builds the result once an index no branch handles ends the
 * loop. write emits all fourteen keys in fieldNames order with the same adapters, so the name
 * list, the when branches and the write sequence have to stay aligned.
 */
package app.graphql.model

import app.collections.listOfStrings as stringListOf
import app.input.BundleType
import com.bumptech.glide.c_2
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.Resolver
import json.JsonReader
import json.JsonWriter

abstract class CardAdapter2 : Resolver<BundleDataMixedResult> {
    companion object {
        /**
         * Each name's position in this list is its branch number in read, so inserting or
         * reordering names shifts every branch after it.
         */
        val fieldNames = stringListOf("id", "title", "bundleType", "sessionsCount", "deepLink", "isNew", "label", "tags", "cellImage", "posterImage", "coverImage", "fullCardImage", "curator", "userData")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDataMixedResult {
            var id: String? = null
            var title: String? = null
            var bundleType: BundleType? = null
            var sessionsCount: Int? = null
            var deepLink: String? = null
            var isNew: Boolean? = null
            var label: String? = null
            var tags: List<String>? = null
            var cellImage: CellImage2? = null
            var posterImage: PosterImage? = null
            var coverImage: CoverImage? = null
            var fullCardImage: FullCardImageAlt? = null
            var curator: CuratorSummary? = null
            var userData: UserData2? = null
            // Every local starts null so that an absent key shows up as null at construction time;
            // the loop exits on the first selectName result outside 0 to 13.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    1 -> title = Adapters.stringAdapter.resolve(reader, customScalarAdapters)
                    2 -> bundleType = c_2.F(reader, customScalarAdapters)
                    3 -> sessionsCount = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                    4 -> deepLink = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
                    5 -> isNew = Adapters.booleanAdapter.resolve(reader, customScalarAdapters)
                    6 -> label = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
                    7 -> tags = Adapters.list(Adapters.stringAdapter).resolve(reader, customScalarAdapters)
                    // Nested objects are paired with adapters by position, for example
                    // UserDataAdapter2 for cellImage and ImageSetAdapter for userData, and write
                    // must use the same pairs or the round trip changes shape.
                    8 -> cellImage = Adapters.nullable(Adapters.obj(
                            UserDataAdapter2,
                            true
                        )).resolve(reader, customScalarAdapters)
                    9 -> posterImage = Adapters.nullable(Adapters.obj(
                            CoverImageAdapter3,
                            true
                        )).resolve(reader, customScalarAdapters) as PosterImage?
                    10 -> coverImage = Adapters.nullable(Adapters.obj(
                            ButtonLinkAdapter,
                            true
                        )).resolve(reader, customScalarAdapters) as CoverImage?
                    11 -> fullCardImage = Adapters.nullable(Adapters.obj(
                            NodeAdapter,
                            true
                        )).resolve(reader, customScalarAdapters) as FullCardImageAlt?
                    12 -> curator = Adapters.nullable(Adapters.obj(
                            CellImageAdapter,
                            true
                        )).resolve(reader, customScalarAdapters) as CuratorSummary?
                    13 -> userData = Adapters.obj(ImageSetAdapter, true).resolve(reader, customScalarAdapters) as UserData2
                    else -> break
                }
            }
            // id, title, bundleType, tags and userData are forced with !!, so a payload lacking
            // any of them throws NullPointerException here. The other nine fields may stay null,
            // including sessionsCount and isNew, which are read with non-null adapters but are
            // simply left null when their keys are missing.
            return BundleDataMixedResult(
                id = id!!,
                title = title!!,
                bundleType = bundleType!!,
                sessionsCount = sessionsCount,
                deepLink = deepLink,
                isNew = isNew,
                label = label,
                tags = tags!!,
                cellImage = cellImage,
                posterImage = posterImage,
                coverImage = coverImage,
                fullCardImage = fullCardImage,
                curator = curator,
                userData = userData!!)
        }

        /**
         * Writes a name for every field whether or not its value is null, in the same order that
         * read expects.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleDataMixedResult) {
            writer.name("id")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("title")
            Adapters.stringAdapter.accept(writer, customScalarAdapters, value.title)
            writer.name("bundleType")
            // bundleType is written through c_2.h0, while read goes through c_2.F.
            c_2.h0(writer, customScalarAdapters, value.bundleType)
            writer.name("sessionsCount")
            Adapters.intAdapter.accept(writer, customScalarAdapters, value.sessionsCount)
            writer.name("deepLink")
            Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.deepLink)
            writer.name("isNew")
            Adapters.booleanAdapter.accept(writer, customScalarAdapters, value.isNew)
            writer.name("label")
            Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.label)
            writer.name("tags")
            Adapters.list(Adapters.stringAdapter).accept(writer, customScalarAdapters, value.tags)
            writer.name("cellImage")
            Adapters.nullable(Adapters.obj(UserDataAdapter2, true)).accept(writer,
                customScalarAdapters, value.cellImage)
            writer.name("posterImage")
            Adapters.nullable(Adapters.obj(CoverImageAdapter3, true)).accept(writer,
                customScalarAdapters, value.posterImage)
            writer.name("coverImage")
            Adapters.nullable(Adapters.obj(ButtonLinkAdapter, true)).accept(writer,
                customScalarAdapters, value.coverImage)
            writer.name("fullCardImage")
            Adapters.nullable(Adapters.obj(NodeAdapter, true)).accept(writer,
                customScalarAdapters, value.fullCardImage)
            writer.name("curator")
            Adapters.nullable(Adapters.obj(CellImageAdapter, true)).accept(writer,
                customScalarAdapters, value.curator)
            writer.name("userData")
            // userData is passed straight to the object adapter with no nullable wrapper, matching
            // read.
            Adapters.obj(ImageSetAdapter, true).accept(writer, customScalarAdapters, value.userData)
        }
    }
}
