/*
 * Shared extras instance holding nothing; every key lookup returns null.
 */
package extras

object EmptyExtras : ForYouCarouselListener() {
    override operator fun get(key: Navigator) = null
}
