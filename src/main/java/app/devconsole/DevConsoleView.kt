package app.devconsole

/**
 * The host the development console talks to while it applies new server settings.
 */
interface DevConsoleView {

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun setLoading(show: Boolean, verticalBias: Float?)

    /** Drops the state held for the old server once its settings are replaced. */
    fun resetState()
}
