/*
 * Converts MCContributor to and from a JSON object with the keys id, type and producer, and hands
 * each value to an adapter obtained from the supplied Moshi. fromJson matches key names by their
 * index in options and clears one bit of a mask per key it reads. The mask then picks the
 * construction path: the plain constructor when all three keys were read, otherwise a reflectively
 * found defaults constructor that is cached in constructorRef. toJson writes all three keys in a
 * fixed order.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MCContributorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MCContributor>() {

    /**
     * The index of each name here (0 id, 1 type, 2 producer) must match the branches in fromJson's
     * when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "producer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val mCContributorTypeAdapter: JsonAdapter<MCContributorType> = moshi.adapter(
        MCContributorType::class.java,
        emptySet(),
        "type",
    )

    private val mCProducerAdapter: JsonAdapter<MCProducer> = moshi.adapter(
        MCProducer::class.java,
        emptySet(),
        "producer",
    )

    /**
     * The reflective lookup is done lazily and stored here, so later partial objects skip it;
     * concurrent first calls may each do the lookup and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<MCContributor>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(MCContributor)") }

    override fun fromJson(reader: JsonReader): MCContributor {
        reader.beginObject()
        var id: String? = null
        var type: MCContributorType? = null
        var producer: MCProducer? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has its name and value both skipped, so reading moves on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here instead of counting as missing.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0; for example, after id and producer are read the mask is
                    // 0xFFFFFFFA.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = mCContributorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    producer = mCProducerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("producer", "producer", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared, so every key was present.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            val _reflection_args_0 = id as String
            val _reflection_args_1 = type as MCContributorType
            val _reflection_args_2 = producer as MCProducer
            return MCContributor(
                id = _reflection_args_0,
                type = _reflection_args_1,
                producer = _reflection_args_2,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = this.constructorRef
                ?: MCContributor::class.java.getDeclaredConstructor(String::class.java, MCContributorType::class.java, MCProducer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Each bit still set in mask0 tells this constructor to use the default for that
            // parameter; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                type,
                producer,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MCContributor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are always written, even when they hold default values.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        mCContributorTypeAdapter.toJson(writer, value_.type)
        writer.name("producer")
        mCProducerAdapter.toJson(writer, value_.producer)
        writer.endObject()
    }
}
