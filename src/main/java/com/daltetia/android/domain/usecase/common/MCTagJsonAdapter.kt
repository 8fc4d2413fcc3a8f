/*
 * Converts MCTag to and from a JSON object with eight keys, each of which must be non-null when
 * present. fromJson matches keys by their index in options, clears one mask bit per field read and
 * skips unknown keys. Afterwards, a mask of -256 means every field arrived and the primary
 * constructor is called. Otherwise a default-arguments constructor, found by reflection and cached
 * in constructorRef, receives the mask. toJson writes every key and throws on a null value.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MCTagJsonAdapter(moshi: Moshi) : JsonAdapter<MCTag>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<MCTag>? = null

    /**
     * Positions here are the indices that selectName returns, and each when branch clears the bit
     * with the same index, so reordering keys means changing both the branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "subTitle", "description", "color", "fullWidthHalfHeightCoverImage", "halfWidthCardImage",
        "inlineTitle"
    )

    /**
     * Shared by all six String fields; passing "id" here does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "id")

    /**
     * Serves both image fields.
     */
    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> = moshi
        .adapter(MCSignedUrl::class.java, emptySet(), "fullWidthHalfHeightCoverImage")

    override fun toString(): String = "GeneratedJsonAdapter(MCTag)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MCTag {
        var id: String? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var color: String? = null
        var fullWidthHalfHeightCoverImage: MCSignedUrl? = null
        var halfWidthCardImage: MCSignedUrl? = null
        var inlineTitle: String? = null

        // Starts with all bits set; branch n clears bit n, so after all eight keys the low byte is
        // zero and mask is ~0xFF = -256.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull naming the field, while an
                    // absent key only leaves its bit set.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fullWidthHalfHeightCoverImage = mCSignedUrlAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fullWidthHalfHeightCoverImage", "fullWidthHalfHeightCoverImage",
                                reader
                            )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    halfWidthCardImage =
                        mCSignedUrlAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "halfWidthCardImage", "halfWidthCardImage",
                                reader
                            )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    inlineTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inlineTitle", "inlineTitle", reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Example: a payload without color keeps bit 0x10, giving -256 | 0x10 = -240, so the
        // reflective branch runs with color null and its bit set.
        if (mask == -256) {
            // The casts only strip nullability, since -256 shows every variable was assigned a
            // non-null value.
            return MCTag(
                id = id as String,
                title = title as String,
                subTitle = subTitle as String,
                description = description as String,
                color = color as String,
                fullWidthHalfHeightCoverImage = fullWidthHalfHeightCoverImage as MCSignedUrl,
                halfWidthCardImage = halfWidthCardImage as MCSignedUrl,
                inlineTitle = inlineTitle as String
            )
        } else {
            val localConstructor: Constructor<MCTag> =
                this.constructorRef
                    ?: MCTag::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MCSignedUrl::class.java,
                        MCSignedUrl::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }
            // The mask tells the Kotlin default-arguments constructor which parameters to replace
            // with defaults; the final null fills its DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                title,
                subTitle,
                description,
                color,
                fullWidthHalfHeightCoverImage,
                halfWidthCardImage,
                inlineTitle,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MCTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, with none omitted.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("fullWidthHalfHeightCoverImage")
        mCSignedUrlAdapter.toJson(writer, value_.fullWidthHalfHeightCoverImage)
        writer.name("halfWidthCardImage")
        mCSignedUrlAdapter.toJson(writer, value_.halfWidthCardImage)
        writer.name("inlineTitle")
        stringAdapter.toJson(writer, value_.inlineTitle)
        writer.endObject()
    }
}
