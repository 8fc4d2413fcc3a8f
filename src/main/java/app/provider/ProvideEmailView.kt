package app.provider

/**
 * The host the provide-email screens talk to: it hands over the arguments queued for a screen,
 * shows progress while the email is saved, and opens the screen that follows.
 */
interface ProvideEmailView {

    /** Returns the argument [key] queued for the screen attached as [screenId], and drops it. */
    fun removeProperty(screenId: Long, key: String): Any?

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun showProgress(show: Boolean, verticalBias: Float?)

    /** Opens the screen of the deep link [link]. */
    fun navigate(link: String)
}
