/*
 * Copies another extras object's entries when built, then lets entries be added or overwritten by
 * key; lookups read that copied map.
 */
package extras

class MutableExtras(initialExtras: ForYouCarouselListener) : ForYouCarouselListener() {
    constructor() : this(EmptyExtras)

    init {
        extras.putAll(initialExtras.extras)
    }

    override operator fun get(key: Navigator) = extras[key]

    fun put(key: Navigator, value: Any?) {
        extras[key] = value
    }
}
