/*
 * Holds two Retrofit response converters. One decodes the whole body text with the kotlinx format
 * and a given strategy; the other reads the body through a Gson type adapter.
 */
package app.network.serialization

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: SerializationFormat
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        return serializer.format.decodeFromString(loader, value.string())
    }
}

class GsonBodyConverter<T> constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        // The body is closed even if reading fails. Any token left after the first value makes the
        // read throw instead of being ignored.
        return value.use {
            adapter.read(jsonReader).also {
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
            }
        }
    }
}
