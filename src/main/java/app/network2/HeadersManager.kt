package app.network2

import java.util.concurrent.ConcurrentHashMap

/**
 * The headers every GraphQL request carries. GraphqlRepository sets them (timezone, client build
 * and version, platform, request id, Authorization and the stored extra headers) and
 * HeaderInterceptor copies them onto each outgoing request; both may run on different threads.
 */
class HeadersManager {
    val headers: MutableMap<String, String> = ConcurrentHashMap()

    fun setHeader(key: String, value: String) {
        headers[key] = value
    }
}
