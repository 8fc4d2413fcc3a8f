/*
 * Converts MCPoster objects to and from JSON objects with the keys id, posterImage, deepLink,
 * title, showTitles and subtitle. The Moshi adapters it uses are taken from the Moshi instance
 * once, at construction. Writing emits all six keys in a fixed order. Reading collects values into
 * nullable locals and records in a bit mask which of the first three keys were seen. If all three
 * were seen it calls the primary constructor; otherwise it calls a defaults constructor found by
 * reflection.
 */
package com.daltetia.android.domain.usecase.common

internal class MCPosterJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.daltetia.android.domain.usecase.common.MCPoster>(
    ) {
    /**
     * selectName returns the position of a key in this list, so the indexes 0 to 5 matched in
     * fromJson depend on this order; changing it means renumbering those branches and the mask
     * bits.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "id",
            "posterImage",
            "deepLink",
            "title",
            "showTitles",
            "subtitle",
        )
    /**
     * One String adapter serves id, deepLink, title and subtitle.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(
            kotlin.String::class.java,
            kotlin.collections.emptySet(),
            "id",
        )
    /**
     * posterImage is read and written as a nested value by whatever adapter the Moshi instance
     * holds for MCSignedUrl.
     */
    private val mCSignedUrlAdapter: com.squareup.moshi.JsonAdapter<com.daltetia.android.domain.usecase.common.MCSignedUrl> =
        moshi.adapter<com.daltetia.android.domain.usecase.common.MCSignedUrl>(
            com.daltetia.android.domain.usecase.common.MCSignedUrl::class.java,
            kotlin.collections.emptySet(),
            "posterImage",
        )
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> =
        moshi.adapter<kotlin.Boolean>(
            kotlin.Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "showTitles",
        )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<com.daltetia.android.domain.usecase.common.MCPoster>? = null

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: com.daltetia.android.domain.usecase.common.MCPoster?,
    ) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, so the output contains every key that fromJson treats
        // as required.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("posterImage")
        this.mCSignedUrlAdapter.toJson(writer, value_.posterImage)
        writer.name("deepLink")
        this.stringAdapter.toJson(writer, value_.deepLink)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("showTitles")
        this.booleanAdapter.toJson(writer, value_.showTitles)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, and a key that appears twice keeps its last value; an explicit
     * JSON null for any known key throws at once, while an absent key is dealt with only after the
     * object ends.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.daltetia.android.domain.usecase.common.MCPoster {
        var id: kotlin.String? = null
        var posterImage: com.daltetia.android.domain.usecase.common.MCSignedUrl? = null
        var deepLink: kotlin.String? = null
        var title: kotlin.String? = null
        var showTitles: kotlin.Boolean? = null
        var subtitle: kotlin.String? = null
        // A set bit marks a parameter with a default value that was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    // Clearing bit 0 records that id was read: starting from -1 (0xffffffff), the
                    // mask becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    posterImage = this.mCSignedUrlAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "posterImage",
                        "posterImage",
                        reader,
                    )
                    // Bit 1 belongs to posterImage.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    deepLink = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "deepLink",
                        "deepLink",
                        reader,
                    )
                    // Bit 2 belongs to deepLink; title, showTitles and subtitle get no bit because
                    // they have no default and must be present.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 ->
                    title = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                4 ->
                    showTitles = this.booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "showTitles",
                        "showTitles",
                        reader,
                    )

                5 ->
                    subtitle = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when bits 0 to 2 are all cleared, that is, when id,
        // posterImage and deepLink were all read; for example, reading id and deepLink but not
        // posterImage leaves 0xfffffffa and takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return com.daltetia.android.domain.usecase.common.MCPoster(
                id = id as kotlin.String,
                posterImage = posterImage as com.daltetia.android.domain.usecase.common.MCSignedUrl,
                deepLink = deepLink as kotlin.String,
                title = title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
                showTitles = showTitles ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "showTitles",
                    "showTitles",
                    reader,
                ),
                subtitle = subtitle ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "subtitle",
                    "subtitle",
                    reader,
                ),
            )
        } else {
            // Missing values fall back to their defaults through the synthetic defaults constructor.
            val localConstructor: java.lang.reflect.Constructor<com.daltetia.android.domain.usecase.common.MCPoster> =
                this.constructorRef ?: com.daltetia.android.domain.usecase.common.MCPoster::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    com.daltetia.android.domain.usecase.common.MCSignedUrl::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Unread defaulted values are passed as null together with the mask, whose still-set
            // bits tell the constructor which parameters to replace with their defaults; the
            // trailing null fills the marker parameter. Absent title, showTitles or subtitle still
            // throw, as in the primary path.
            return localConstructor.newInstance(
                id,
                posterImage,
                deepLink,
                title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
                showTitles ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "showTitles",
                    "showTitles",
                    reader,
                ),
                subtitle ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "subtitle",
                    "subtitle",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    override fun toString(): kotlin.String = buildString(30) { append("GeneratedJsonAdapter(MCPoster)") }
}
