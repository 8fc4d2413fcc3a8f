/*
 * Reads and writes MCButton as a JSON object through Moshi, with a String adapter for title and
 * link and nullable adapters for icon and subtitle. fromJson tracks in a bit mask which of the
 * four fields appeared. When all four were read it calls the constructor directly; otherwise it
 * uses the cached defaults constructor so missing fields keep the class defaults. toJson emits the
 * same four names.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MCButton].
 */
@Suppress("UNCHECKED_CAST",)
class MCButtonJsonAdapter(moshi: Moshi) : JsonAdapter<MCButton>() {
    /**
     * Order must match the branch indices 0 to 3 in fromJson.
     */
    private val options: Options = Options.of("title", "link", "icon", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableMCButtonIconAdapter: JsonAdapter<MCButtonIcon?> =
            moshi.adapter(MCButtonIcon::class.java, emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<MCButton>? = null

    /**
     * 30 is the exact length of GeneratedJsonAdapter(MCButton).
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("MCButton").append(')')
        }

    override fun fromJson(reader: JsonReader): MCButton {
        var title: String? = null
        var link: String? = null
        var icon: MCButtonIcon? = null
        var subtitle: String? = null
        // All four fields have defaults, so bits 0 to 3 track them; an object with only title and
        // link leaves 0xfffffffc and takes the reflective path, giving null icon and subtitle.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A JSON null title or link is rejected rather than replaced by the
                    // empty-string default.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw unexpectedNull("link", "link", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null icon is accepted and still marks the field as read.
                    icon = nullableMCButtonIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every field was present.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MCButton(
                title = title!!,
                link = link!!,
                icon = icon,
                subtitle = subtitle
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MCButton> = this.constructorRef ?:
                    MCButton::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, MCButtonIcon::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 tells the defaults constructor which parameters to replace with declared
            // defaults, such as an empty title when that key was absent.
            return localConstructor.newInstance(
                title,
                link,
                icon,
                subtitle,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all four names in the order options lists them, so fromJson can read the result back.
     */
    override fun toJson(writer: JsonWriter, value_: MCButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("icon")
        nullableMCButtonIconAdapter.toJson(writer, value_.icon)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
