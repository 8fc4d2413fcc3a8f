/*
 * Wraps a tag slug string in a data class, which gives value equality.
 */
package app.input

data class TagReference(
    val slug: String
) {

}
