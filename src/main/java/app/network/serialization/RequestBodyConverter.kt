/*
 * Turns a value into an HTTP request body by encoding it to a string with the shared format and
 * tagging it with the configured content type.
 */
package app.network.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerializationFormat
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val string = serializer.format.encodeToString(saver, value)
        return RequestBody.create(contentType, string)
    }
}
