package u0

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/** The navigation host's entries on screen, as a compose snapshot state. */
typealias SnapshotHolder = State<List<NavBackStackEntry>>
