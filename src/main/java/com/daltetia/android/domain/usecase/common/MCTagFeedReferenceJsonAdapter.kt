/*
 * Converts MCTagFeedReference to and from a JSON object with the keys id, title and lastChangedAt.
 * fromJson accepts the keys in any order and uses a bitmask to record which required strings were
 * read. It calls the constructor directly when both were read, and otherwise calls a reflective
 * constructor, cached after the first lookup, that takes the mask. toJson writes all three keys in
 * a fixed order and rejects a null value.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

class MCTagFeedReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<MCTagFeedReference>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing on
     * the first lookup only repeat the work.
     */
    @Volatile
    private var constructorRef: Constructor<MCTagFeedReference>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lastChangedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastChangedAt")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MCTagFeedReference {
        var id: String? = null
        var title: String? = null
        var lastChangedAt: Date? = null

        // Starts with all bits set; reading id clears bit 0 and reading title clears bit 1, so
        // reading both gives -1 & ~1 & ~2 = -4, while reading id alone gives -2.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastChangedAt = nullableDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            return MCTagFeedReference(
                id = id as String,
                title = title as String,
                lastChangedAt = lastChangedAt
            )
        } else {
            // Reached when id or title was absent; set bits in the mask tell the Kotlin
            // default-arguments constructor which parameters take their defaults, and the trailing
            // null fills the marker slot.
            val localConstructor: Constructor<MCTagFeedReference> = this.constructorRef ?: MCTagFeedReference::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(id, title, lastChangedAt, mask, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MCTagFeedReference)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MCTagFeedReference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("lastChangedAt")
        nullableDateAdapter.toJson(writer, value_.lastChangedAt)
        writer.endObject()
    }
}
