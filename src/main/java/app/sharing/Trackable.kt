package app.sharing

import app.navigation.Navigator

/**
 * The role of the host a question screen answers into: as a [Navigator] it holds the user's
 * profile.
 */
interface Trackable : Navigator
