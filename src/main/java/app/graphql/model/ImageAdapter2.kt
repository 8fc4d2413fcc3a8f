package app.graphql.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the SignedUrlData fragment (url, originalUrl, aspect) inside the object its
 * caller is reading; [SignedUrlDataAdapter] holds the field handling.
 */
object ImageAdapter2 : sa.a_2<SignedUrlData> {
    @JvmField
    val RESPONSE_NAMES: List<String> = SignedUrlDataAdapter.RESPONSE_NAMES

    override fun d(reader: wa.d_2, customScalarAdapters: CustomScalarAdapters): SignedUrlData =
        SignedUrlDataAdapter.read(reader, customScalarAdapters)

    override fun H(writer: wa.e_2, customScalarAdapters: CustomScalarAdapters, value: SignedUrlData) =
        SignedUrlDataAdapter.write(writer, customScalarAdapters, value)

    fun readImage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignedUrlData =
        read(reader, customScalarAdapters)

    fun writeImage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignedUrlData) =
        write(writer, customScalarAdapters, value)
}
