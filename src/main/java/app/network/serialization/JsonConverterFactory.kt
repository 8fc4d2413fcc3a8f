/*
 * Connects kotlinx.serialization to Retrofit. For each body type Retrofit asks about, it looks up
 * a serializer in the format's serializers module and wraps it in a request or response converter
 * that shares the same SerializationFormat.
 */
package app.network.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerializationFormat
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The serializer lookup throws when no serializer exists for the type, so an unsupported
        // type fails when the converter is created, not while a body is converted.
        val loader: DeserializationStrategy<Any> =
            serializer.format.serializersModule.serializer(type)
        return ResponseBodyConverter<Any>(
            loader, serializer
        )
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<Any, RequestBody> {

        val saver = serializer.format.serializersModule.serializer(type)
        return RequestBodyConverter(
            contentType,
            saver,
            serializer
        )
    }
}
