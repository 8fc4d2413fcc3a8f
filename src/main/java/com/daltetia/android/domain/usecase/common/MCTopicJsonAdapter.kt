/*
 * Converts MCTopic to and from JSON with Moshi, passing strings, the two image fields and the
 * deepLinks map to adapters for those types. Writing emits all eleven properties in a fixed order.
 * Reading collects each recognised key into a local variable, rejects explicit nulls, and records
 * in a bit mask which of the first ten properties arrived. That mask decides whether the
 * constructor is called directly or its mask-taking variant is called through reflection.
 * deepLinks has no mask bit and must always be present.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MCTopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MCTopic>() {
    /**
     * Order matters: selectName in fromJson returns the position of a name in this list, and each
     * index from 0 to 10 is matched in the when block below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug",
            "title", "subTitle", "description", "color", "inlineTitle",
            "fullWidthHalfHeightCoverImage", "halfWidthCardImage", "deepLink", "deepLinks")

    /**
     * One adapter serves all eight String properties, including deepLink, not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by both image properties, fullWidthHalfHeightCoverImage and halfWidthCardImage.
     */
    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
            moshi.adapter(MCSignedUrl::class.java, emptySet(), "fullWidthHalfHeightCoverImage")

    // Parameterized type Map<String, String>
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "deepLinks")

    @Volatile
    private var constructorRef: Constructor<MCTopic>? = null

    override fun toJson(writer: JsonWriter, value: MCTopic?) {
        // A null top-level value throws; the message points to nullSafe(), which writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("inlineTitle")
        stringAdapter.toJson(writer, value.inlineTitle)
        writer.name("fullWidthHalfHeightCoverImage")
        mCSignedUrlAdapter.toJson(writer, value.fullWidthHalfHeightCoverImage)
        writer.name("halfWidthCardImage")
        mCSignedUrlAdapter.toJson(writer, value.halfWidthCardImage)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("deepLinks")
        mapOfStringStringAdapter.toJson(writer, value.deepLinks)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for "MCTopic" and 1
        // for ')'.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("MCTopic").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MCTopic {
        var id0: String? = null
        var slug1: String? = null
        var title2: String? = null
        var subTitle3: String? = null
        var description4: String? = null
        var color5: String? = null
        var inlineTitle6: String? = null
        var fullWidthHalfHeightCoverImage7: MCSignedUrl? = null
        var halfWidthCardImage8: MCSignedUrl? = null
        var deepLink9: String? = null
        var deepLinks10: Map<String, String>? = null
        // Starts with all 32 bits set. Fields 0 to 9 each clear one bit when read, so a bit that
        // is still set means that property was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, nested objects
                    // included, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull rather than falling back to a
                    // default; only an absent key reaches the defaults path.
                    id0 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("id", "id", reader)
                    // Clears bit 0. Cases 1 to 9 clear bits 1 to 9 in the same way, from 0x2
                    // through 0x200.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    slug1 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("slug", "slug", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title2 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    subTitle3 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("subTitle", "subTitle", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description4 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    color5 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    inlineTitle6 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("inlineTitle", "inlineTitle", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    fullWidthHalfHeightCoverImage7 = mCSignedUrlAdapter.fromJson(reader) ?:
                            throw unexpectedNull("fullWidthHalfHeightCoverImage",
                                "fullWidthHalfHeightCoverImage", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    halfWidthCardImage8 = mCSignedUrlAdapter.fromJson(reader) ?:
                            throw unexpectedNull("halfWidthCardImage", "halfWidthCardImage", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    deepLink9 = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("deepLink", "deepLink", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                // deepLinks touches no mask bit, so its absence is not defaulted but rejected
                // below with missingProperty.
                10 -> deepLinks10 = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("deepLinks", "deepLinks", reader)
            }
        }
        reader.endObject()

        // 0xfffffc00 is -1 with exactly the low ten bits cleared, meaning every property from id
        // through deepLink was present. Example: if only color is missing, bit 0x20 stays set,
        // mask0 is 0xfffffc20, and the else branch runs.
        return if (mask0 == 0xfffffc00.toInt()) {
            MCTopic(
                id = id0 as String,
                slug = slug1 as String,
                title = title2 as String,
                subTitle = subTitle3 as String,
                description = description4 as String,
                color = color5 as String,
                inlineTitle = inlineTitle6 as String,
                fullWidthHalfHeightCoverImage = fullWidthHalfHeightCoverImage7 as MCSignedUrl,
                halfWidthCardImage = halfWidthCardImage8 as MCSignedUrl,
                deepLink = deepLink9 as String,
                deepLinks = deepLinks10 ?:
                        throw missingProperty("deepLinks", "deepLinks", reader)
            )
        } else {
            // Defaults constructor: the mask tells which properties were absent
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: MCTopic::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    MCSignedUrl::class.java, MCSignedUrl::class.java, String::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                // The trailing Int receives mask0 and the final null fills the
                // DefaultConstructorMarker slot. A local variable is still null only for a
                // property whose bit remains set.
                this.constructorRef = it }).newInstance(
                id0,
                slug1,
                title2,
                subTitle3,
                description4,
                color5,
                inlineTitle6,
                fullWidthHalfHeightCoverImage7,
                halfWidthCardImage8,
                deepLink9,
                deepLinks10 ?: throw missingProperty("deepLinks", "deepLinks", reader),
                mask0,
                null
            )
        }
    }
}
