package app.sharing

/**
 * A screen that handles the back button itself. Hosts ask it first when back is pressed; it
 * answers true when it consumed the press (closed a child, went a step back), false to let the
 * host go back.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
