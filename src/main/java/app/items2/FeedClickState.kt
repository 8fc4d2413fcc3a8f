/*
 * Holds a feed's click settings, where the defaults bitmask decides for each field whether the
 * passed argument or a fixed default is kept.
 */
package app.items2

class FeedClickState(
    defaultId: Int?,
    limit: Int?,
    clicked: Boolean,
    enabled: Boolean,
    lastClickedAtRelatedFeed: Map<*, *>?,
    readOnly: Boolean,
    defaults: Int,
) {
    // Each set bit in defaults replaces the matching argument with its default value.
    @JvmField
    val defaultId: Int? = if ((defaults and 2) != 0) 0 else defaultId

    /**
     * Not set by the constructor; it starts null.
     */
    @JvmField
    var extraCount: Int? = null

    @JvmField
    var limit: Int? = if ((defaults and 8) != 0) null else limit

    @JvmField
    var clicked: Boolean = if ((defaults and 0x10) != 0) false else clicked

    @JvmField
    val enabled: Boolean = if ((defaults and 0x20) != 0) false else enabled

    /**
     * With bit 0x40 clear, the argument must be non-null or the !! throws NullPointerException;
     * with defaults 0x40, the field is an empty map.
     */
    @JvmField
    val lastClickedAtRelatedFeed: Map<*, *> =
        if ((defaults and 0x40) != 0) emptyMap<Any?, Any?>() else lastClickedAtRelatedFeed!!

    @JvmField
    val readOnly: Boolean = if ((defaults and 0x80) != 0) false else readOnly
}
