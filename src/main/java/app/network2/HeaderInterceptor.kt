/*
 * OkHttp interceptor that checks connectivity for each request, then copies every header from
 * HeadersManager onto a rebuilt request and proceeds. When there is no network, or proceeding
 * throws, it returns a synthetic response from createErrorResponse instead of throwing.
 */
package app.network2

import app.reporting.CrashReporter
import app.network.NetworkConnectivityManager
import logging.Logger2 as Logger
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HeaderInterceptor(
    private val headersManager: HeadersManager,
    private val logger: Logger,
    private val errorReporting: CrashReporter,
    private val networkConnectivityManager: NetworkConnectivityManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request = realChain.request()
        if (!networkConnectivityManager.isNetworkAvailable()) {
            // No request is sent while offline; the caller gets the synthetic response built for a
            // Throwable with the message "No network".
            return createErrorResponse(request, Throwable("No network"))
        }
        with(request.newBuilder()) {
            // A header that addHeader rejects with IllegalArgumentException is reported and
            // logged, and the remaining headers are still added.
            headersManager.headers.forEach { (key, value) ->
                try {
                    addHeader(key, value)
                    logger.debug(TAG, "Additional Header - key: $key, value: $value")
                } catch (e: IllegalArgumentException) {
                    errorReporting.reportError(
                        "CAUGHT - IllegalArgumentException",
                        mapOf("stackTrace" to e.stackTrace)
                    )
                    logger.error(TAG, "IllegalArgumentException: while adding header", e)
                }
            }
            // runCatching catches any Throwable from the rest of the chain, so every such failure
            // becomes the synthetic response.
            return runCatching { realChain.proceed(build()) }
                .getOrElse { error ->
                    createErrorResponse(request, error)
                }
        }
    }

    companion object {
        val TAG: String = HeaderInterceptor::class.java.simpleName

        fun createErrorResponse(request: Request, error: Throwable): Response {
            val builder = Response.Builder()
            builder.request(request)
            builder.protocol(Protocol.HTTP_1_1)
            // The synthetic response has status 200 and a JSON body whose key names the exception
            // class. Its message is "ApolloError: " followed by the exception's message, or by
            // nothing when that message is null.
            builder.code(HttpURLConnection.HTTP_OK)
            builder.body(
                """{"key":"Handled Network Exception - ${error::class.java.simpleName}"}""".toResponseBody(null)
            )
            builder.message("ApolloError: ${error.message ?: ""}")
            return builder.build()
        }
    }
}
