/*
 * Wraps a single URL string as its own type.
 */
package app.shell

class ResourceUrl(val url: String)
