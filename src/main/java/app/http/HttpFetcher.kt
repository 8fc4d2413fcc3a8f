package app.http

import java.net.HttpURLConnection

/** An open HTTP connection and the kind of fetch it serves. */
class HttpFetcher(@JvmField val connection: HttpURLConnection, @JvmField val kind: Int)
