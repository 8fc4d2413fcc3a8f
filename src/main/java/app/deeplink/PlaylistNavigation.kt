package app.deeplink

import app.model3.Collection2

/**
 * Destination carrying a loaded Collection2 instead of an id.
 */
class PlaylistNavigation(val playlist: Collection2) : Destination()
