package app.enums

/**
 * The companion of the feed item that passes [index] (the variant is always 0); nothing reads it.
 */
class PlaybackServiceHelper(index: Int, variant: Int)
