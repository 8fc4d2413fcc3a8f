/*
 * Converts MCTagFeed to and from JSON objects with Moshi, handing each property to a child adapter
 * resolved once at construction. Reading walks the object key by key and matches names against a
 * fixed option list. It rejects JSON null for every property except announcement and records the
 * keys it saw in a bit mask. If all ten keys were seen, the primary constructor is called
 * directly; otherwise a cached reflective constructor fills the absent properties with their
 * Kotlin defaults. Writing emits all ten keys in option order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class MCTagFeedJsonAdapter(moshi: Moshi) : JsonAdapter<MCTagFeed>() {
    // Cached synthetic constructor used when some fields fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<MCTagFeed>? = null

    /**
     * selectName returns a key's position in this list, so the order must match the numbered
     * branches in fromJson; for example, index 6 is fullWidthHalfHeightCoverImage.
     */
    private val options: JsonOptions = JsonOptions.of(*arrayOf("id",
            "title",
            "description",
            "color",
            "tag",
            "subtitle",
            "fullWidthHalfHeightCoverImage",
            "collections",
            "relatedFeeds",
            "announcement"))

    /**
     * Shared by all five String properties; the field name only labels errors raised while
     * resolving the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val mCTagAdapter: JsonAdapter<MCTag> = moshi.adapter(MCTag::class.java, emptySet(), "tag")

    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> = moshi.adapter(MCSignedUrl::class.java,
            emptySet(),
            "fullWidthHalfHeightCoverImage")


    /**
     * newParameterizedType builds the List<MCCollection> type, so Moshi supplies a list adapter
     * that decodes each element as MCCollection.
     */
    private val listOfMCCollectionAdapter: JsonAdapter<List<MCCollection>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MCCollection::class.java), emptySet(), "collections")

    private val listOfMCTagFeedReferenceAdapter: JsonAdapter<List<MCTagFeedReference>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MCTagFeedReference::class.java),
            emptySet(),
            "relatedFeeds")

    /**
     * announcement is the only property whose JSON null is accepted rather than rejected.
     */
    private val nullableMCAnnouncementAdapter: JsonAdapter<MCAnnouncement?> = moshi.adapter(MCAnnouncement::class.java,
            emptySet(),
            "announcement")


    /**
     * Capacity 31 is the exact result length: 21 characters of prefix, 9 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MCTagFeed").append(')')
    }


    override fun fromJson(reader: JsonReader): MCTagFeed {

        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var color: String? = null
        var tag: MCTag? = null
        var subtitle: String? = null
        var fullWidthHalfHeightCoverImage: MCSignedUrl? = null
        var collections: List<MCCollection>? = null
        var relatedFeeds: List<MCTagFeedReference>? = null
        var announcement: MCAnnouncement? = null
        // All bits start set; bit n is cleared once the property at option index n is read, so a
        // bit still set marks a property that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here rather than falling back to the default,
                    // because the property is non-nullable.
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    // 1.inv() has every bit except bit 0 set, so this clears only the id bit.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw JsonUtil.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw JsonUtil.unexpectedNull("color", "color", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    tag = mCTagAdapter.fromJson(reader)
                    if (tag == null) {
                        throw JsonUtil.unexpectedNull("tag", "tag", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw JsonUtil.unexpectedNull("subtitle", "subtitle", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    fullWidthHalfHeightCoverImage = mCSignedUrlAdapter.fromJson(reader)
                    if (fullWidthHalfHeightCoverImage == null) {
                        throw JsonUtil.unexpectedNull("fullWidthHalfHeightCoverImage",
                                "fullWidthHalfHeightCoverImage",
                                reader)
                    }
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    collections = listOfMCCollectionAdapter.fromJson(reader)
                    if (collections == null) {
                        throw JsonUtil.unexpectedNull("collections", "collections", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    relatedFeeds = listOfMCTagFeedReferenceAdapter.fromJson(reader)
                    if (relatedFeeds == null) {
                        throw JsonUtil.unexpectedNull("relatedFeeds", "relatedFeeds", reader)
                    }
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    // No null check: an explicit null and an absent key both leave null, but only
                    // the explicit null clears bit 9.
                    announcement = nullableMCAnnouncementAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()

        // Clearing the ten low bits of -1 gives -1024 (-1 minus 1023). The non-null casts below
        // hold because each bit is cleared only after its null check.
        if (mask0 == -1024) {
            // All parameters with defaults are set
            return MCTagFeed(id as String, title as String, description as String,
                    color as String, tag as MCTag, subtitle as String,
                    fullWidthHalfHeightCoverImage as MCSignedUrl, collections as List<MCCollection>,
                    relatedFeeds as List<MCTagFeedReference>, announcement)
        }
        // Example: if only id and title are present, the mask is -4, so bits 2 to 9 stay set and
        // this constructor applies the defaults to the other eight properties. The trailing Int
        // and marker parameters match the constructor Kotlin generates for default arguments.
        val localConstructor: Constructor<MCTagFeed> = this.constructorRef
                ?: MCTagFeed::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, MCTag::class.java, String::class.java,
                        MCSignedUrl::class.java, List::class.java, List::class.java, MCAnnouncement::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Concurrent first calls may each look the constructor up; whichever write
                    // lands last is kept.
                    this.constructorRef = it
                }
        // Absent properties are passed as null and replaced by defaults because their bits are
        // set; the final null fills the marker parameter.
        return localConstructor.newInstance(id, title, description, color, tag, subtitle,
                fullWidthHalfHeightCoverImage, collections, relatedFeeds, announcement, mask0, null)

    }

    override fun toJson(writer: JsonWriter, value_: MCTagFeed?) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("tag")
        mCTagAdapter.toJson(writer, value_.tag)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("fullWidthHalfHeightCoverImage")
        mCSignedUrlAdapter.toJson(writer, value_.fullWidthHalfHeightCoverImage)
        writer.name("collections")
        listOfMCCollectionAdapter.toJson(writer, value_.collections)
        writer.name("relatedFeeds")
        listOfMCTagFeedReferenceAdapter.toJson(writer, value_.relatedFeeds)
        writer.name("announcement")
        nullableMCAnnouncementAdapter.toJson(writer, value_.announcement)
        writer.endObject()
    }
}
