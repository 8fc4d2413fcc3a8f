package app.tracking

import app.mediaplayer.observers.MainViewModel

/**
 * Work the player activity's host hands to the main thread, to run after the current one: [kind]
 * names it. 24: the delayed pop (back navigation returned to a screen marked to be left too): the
 * screen showing is dismissed.
 */
class DelayedRunnable(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            24 -> (target as MainViewModel).dismissEvent.setValue(null)
        }
    }
}
