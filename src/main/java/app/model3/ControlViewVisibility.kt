package app.model3

/**
 * What the player's controls do next: show, hide, or hide at once for good (playback ended).
 * [animate] tells the screen whether to fade the change in or out.
 */
sealed class ControlViewVisibility(val animate: Boolean) {

    /** The controls show. */
    class Visible(animate: Boolean) : ControlViewVisibility(animate)

    /** The controls hide, as after a tap or some seconds without one while playing. */
    class Hidden(animate: Boolean) : ControlViewVisibility(animate)

    /** The controls hide at once and stay hidden: the last chapter has ended. Taps don't show them. */
    class HiddenImmediate(animate: Boolean) : ControlViewVisibility(animate)
}
