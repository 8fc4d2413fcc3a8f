package home

/**
 * How a pending player destination is played: one playback in the media player, or a playlist.
 * The home activity reopens the player from a launcher relaunch only for [MEDIA_PLAYER].
 */
enum class DestinationType {
    MEDIA_PLAYER,
    PLAYLIST,
}
