package app.network2

import app.format.AnalyticsHelper
import app.reporting.CrashReporter
import app.network.NetworkConnectivityManager
import app.ui.Logger
import java.net.HttpURLConnection
import lx.o_2
import net.elvilio.d0_2
import net.elvilio.e0_2
import net.elvilio.l0_2
import net.elvilio.n0_2
import net.elvilio.s0_2
import net.elvilio.t0_2
import wz.f_2

/**
 * Adds every header from headersManager to each outgoing request. A missing network or a failed
 * call does not throw; it becomes a synthetic response built by createErrorResponse.
 */
class HeaderInterceptor(
    private val headersManager: HeadersManager,
    private val logger: Logger,
    private val errorReporting: CrashReporter,
    private val networkConnectivityManager: NetworkConnectivityManager
) : e0_2 {

    override fun intercept(chain: d0_2): t0_2 {
        val realChain = chain as f_2
        val request = realChain.e
        // The request is never sent while offline; the caller gets the synthetic response instead.
        if (!networkConnectivityManager.hasNetwork()) {
            return createErrorResponse(request, Throwable("No network"))
        }
        with(request.c()) {
            headersManager.headers.forEach { (key, value) ->
                try {
                    a(key, value)
                    logger.debug(TAG, "Additional Header - key: $key, value: $value")
                } catch (e: IllegalArgumentException) {
                    AnalyticsHelper.reportError(
                        errorReporting,
                        "CAUGHT - IllegalArgumentException",
                        mapOf("stackTrace" to e.stackTrace)
                    )
                    logger.error(TAG, "IllegalArgumentException: while adding header", e)
                }
            }
            // runCatching catches every Throwable from proceeding, so no failure reaches the
            // caller as an exception.
            return runCatching { realChain.b(b()) }
                .getOrElse { error ->
                    createErrorResponse(request, error)
                }
        }
    }

    companion object {
        val TAG: String = HeaderInterceptor::class.java.simpleName

        fun createErrorResponse(request: n0_2, error: Throwable): t0_2 {
            val builder = s0_2()
            builder.a = request
            builder.b = l0_2.HTTP_1_1
            // The synthetic response carries status 200, so callers see success. The failure shows
            // only in the JSON body, which names the exception class, and in the status message.
            builder.c = HttpURLConnection.HTTP_OK
            builder.g = o_2.j(
                """{"key":"Handled Network Exception - ${error::class.java.simpleName}"}""",
                null
            )
            // A null exception message gives just "ApolloError: ".
            builder.d = "ApolloError: ${error.message ?: ""}"
            return builder.a()
        }
    }
}
