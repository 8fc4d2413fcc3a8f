package app.playlist

import app.home.MainViewModel
import app.model3.Collection2
import app.navigation.Navigator

/**
 * Plays the playlist [collection] from its first item in the host's playlist player, the
 * playlist handed to the player with it (the home host opens the player; an empty playlist plays
 * nothing).
 */
fun Navigator.push2(collection: Collection2) {
    val first = collection.items.firstOrNull() ?: return
    (this as? MainViewModel)?.handlePlayback(first, collection)
}
