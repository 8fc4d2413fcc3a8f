package zalbenix

/**
 * The host the topic-preference screen talks to: it shows progress while the topics load or the
 * picks are saved, and closes the screen.
 */
interface ZalbeNixView {

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun showProgress(show: Boolean, verticalBias: Float?)

    /** Closes the topic-preference screen. */
    fun dismiss()
}
