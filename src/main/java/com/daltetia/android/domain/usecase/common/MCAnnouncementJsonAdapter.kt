/*
 * Converts MCAnnouncement to and from a JSON object with the keys title, subtitle, deeplink,
 * priority and description. Each key is optional in JSON because MCAnnouncement gives every
 * property a default, so fromJson never reports a missing property, only an explicit null. A bit
 * mask records which keys were read. It decides between the plain constructor and Kotlin's
 * defaults constructor, which is cached after its first reflective lookup. toJson always writes
 * all five keys in a fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCAnnouncementJsonAdapter(moshi: Moshi) :
    JsonAdapter<MCAnnouncement>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "deeplink", "priority", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val mCAnnouncementPriorityAdapter: JsonAdapter<MCAnnouncementPriority> =
        moshi.adapter(MCAnnouncementPriority::class.java, emptySet(), "priority")

    @Volatile
    private var constructorRef: Constructor<MCAnnouncement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MCAnnouncement)"

    override fun fromJson(reader: JsonReader): MCAnnouncement {
        var title: String? = null
        var subtitle: String? = null
        var deeplink: String? = null
        var priority: MCAnnouncementPriority? = null
        var description: String? = null

        reader.beginObject()
        // Bits 0x1 to 0x10 stand for title, subtitle, deeplink, priority and description. Each
        // branch clears its own bit once its key yields a non-null value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value and clears the same bit again, so
                // duplicates do not change which constructor is used.
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    deeplink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    priority = mCAnnouncementPriorityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priority", "priority", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are dropped. skipName discards the name and skipValue discards
                    // the whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. It means every key was present, so each
        // as-cast below holds a non-null value.
        if (mask0 == -32) {
            return MCAnnouncement(
                title = title as String,
                subtitle = subtitle as String,
                deeplink = deeplink as String,
                priority = priority as MCAnnouncementPriority,
                description = description as String,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the bit mask.
            val constructor = constructorRef ?: MCAnnouncement::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                MCAnnouncementPriority::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // Example: JSON with only title and priority clears 0x1 and 0x8, leaving the mask at
            // -10. The constructor keeps those two values and applies the defaults for subtitle,
            // deeplink and description, ignoring the nulls passed for them. An empty object keeps
            // the mask at -1 and yields all defaults.
            return constructor.newInstance(
                title,
                subtitle,
                deeplink,
                priority,
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MCAnnouncement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("priority")
        mCAnnouncementPriorityAdapter.toJson(writer, value.priority)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
