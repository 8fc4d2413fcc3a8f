/*
 * Holds a server base URL and an enabled flag that may be null; both can be changed after
 * construction.
 */
package app.settings2

class ServerConfig(
    var baseUrl: String,
    var enabled: Boolean?
)
