/*
 * Converts MCCollection to and from JSON objects with Moshi, handing each property to a per-type
 * adapter obtained once at construction. Reading matches names against a fixed option list,
 * rejects explicit JSON null for every property except button, skips unknown names, and records in
 * a bitmask which properties were seen. When all ten were seen the primary constructor is called;
 * otherwise a reflected defaults constructor, looked up once and cached, fills the missing ones
 * from their declared defaults. Writing emits all ten properties in the same order on every call.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [MCCollection].
 */
class MCCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MCCollection>() {
    /**
     * Lazily cached reflective constructor; it is volatile so a lookup done by one thread is
     * visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MCCollection>? = null

    /**
     * The order here fixes the indexes selectName returns, so it must stay in step with the when
     * branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "layout", "description", "results", "subtitle",
        "button", "coverImage", "page", "skipModal"
    )
    /**
     * One String adapter serves all four String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "id")
    private val mCCollectionLayoutAdapter: JsonAdapter<MCCollectionLayout> =
        moshi.adapter(MCCollectionLayout::class.java, emptySet<Annotation>(), "layout")
    private val mCMixedResultAdapter: JsonAdapter<MCMixedResult> =
        moshi.adapter(MCMixedResult::class.java, emptySet<Annotation>(), "results")

    /**
     * Kept nullable because button is the only property whose JSON null is accepted rather than
     * rejected.
     */
    private val nullableMCButtonAdapter: JsonAdapter<MCButton?> =
        moshi.adapter(MCButton::class.java, emptySet<Annotation>(), "button")

    private val mCSignedUrlAdapter: JsonAdapter<MCSignedUrl> =
        moshi.adapter(MCSignedUrl::class.java, emptySet<Annotation>(), "coverImage")
    private val mCPageAdapter: JsonAdapter<MCPage> =
        moshi.adapter(MCPage::class.java, emptySet<Annotation>(), "page")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "skipModal")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MCCollection)"
    }

    override fun fromJson(reader: JsonReader): MCCollection {
        // A primitive placeholder is needed because the constructor takes a non-null Boolean; when
        // its bit stays set, the constructor ignores it and applies the default.
        var skipModal: Boolean = false
        // Starts with every bit set; each property read clears its own bit (id 0x1 up to skipModal
        // 0x200), so a bit still set later means that parameter takes its default.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var layout: MCCollectionLayout? = null
        var description: String? = null
        var results: MCMixedResult? = null
        var subtitle: String? = null
        var button: MCButton? = null
        var coverImage: MCSignedUrl? = null
        var page: MCPage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name repeated in the JSON is read again and its last value wins; its mask bit is
            // simply cleared twice.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws a JsonDataException naming the property and the
                    // reader's path, instead of falling back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    layout = mCCollectionLayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout",
                        "layout",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    results = mCMixedResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "results",
                            "results",
                            reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtitle",
                            "subtitle",
                            reader
                        )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // No null check here: a JSON null is stored and its bit cleared, which gives
                    // the same null as the default.
                    button = nullableMCButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    coverImage = mCSignedUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverImage",
                        "coverImage",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    page = mCPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page",
                        "page",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    skipModal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipModal",
                        "skipModal",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // selectName returned -1 for a name not in options; both the name and its
                    // value are consumed so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the ten low bits of -1 leaves -1024, not 0x3FF; any missing property keeps its
        // bit set and the value differs. Example: reading only id and title leaves -4.
        if (mask0 == -1024) {
            // Every property was read, so the primary constructor can be used directly
            return MCCollection(
                id as String,
                title as String,
                layout as MCCollectionLayout,
                description as String,
                results as MCMixedResult,
                subtitle as String,
                button,
                coverImage as MCSignedUrl,
                page as MCPage,
                skipModal
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults from the mask
        val localConstructor: Constructor<MCCollection> = this.constructorRef
            ?: MCCollection::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, MCCollectionLayout::class.java, String::class.java,
                MCMixedResult::class.java, String::class.java, MCButton::class.java, MCSignedUrl::class.java,
                MCPage::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing arguments are the mask, where a set bit picks that parameter's default, and
        // null for the marker parameter that keeps this signature apart from the public one.
        return localConstructor.newInstance(
            id,
            title,
            layout,
            description,
            results,
            subtitle,
            button,
            coverImage,
            page,
            skipModal,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MCCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, defaults included, in the same order as options.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("layout")
        mCCollectionLayoutAdapter.toJson(writer, value_.layout)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("results")
        mCMixedResultAdapter.toJson(writer, value_.results)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("button")
        nullableMCButtonAdapter.toJson(writer, value_.button)
        writer.name("coverImage")
        mCSignedUrlAdapter.toJson(writer, value_.coverImage)
        writer.name("page")
        mCPageAdapter.toJson(writer, value_.page)
        writer.name("skipModal")
        booleanAdapter.toJson(writer, value_.skipModal)
        writer.endObject()
    }
}
