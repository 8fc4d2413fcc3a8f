package zalbenix

import app.items2.UIOBTopicItem

/**
 * The host the topic-preference screen talks to: it shows progress while the topics load or the
 * picks are saved, is told the topics saved, and closes the screen.
 */
interface TopicPreferenceView {

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    fun showProgress(show: Boolean, verticalBias: Float?)

    /** Closes the topic-preference screen. */
    fun dismiss()

    /** Told the topics [saved] once the picks are saved; a host that shows no topics does nothing. */
    fun onTopicsSaved(saved: List<UIOBTopicItem>) = Unit
}
