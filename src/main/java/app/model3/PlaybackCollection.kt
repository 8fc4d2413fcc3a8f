package app.model3

/**
 * A playlist to play in order: its [playbacks], starting at [startIndex], with the playlist's
 * [title], [subtitle] (its author), cover [imageUrl] and [playlistId].
 */
class PlaybackCollection(
    val startIndex: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val playlistId: String,
    val playbacks: List<Playback>,
)
