/*
 * Supplies a saved-state Bundle for one of two owners, chosen by kind. Kind 1 registers itself
 * under a fixed key and saves the names in its set as classes_to_restore. Kind 0 returns an empty
 * Bundle.
 */
package app.handlers

import android.os.Bundle
import app.ui.StateProvider
import app.ui.StateRegistry

class RestartStateSaver : StateProvider {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(registry: StateRegistry) {
        this.kind = 1
        // Insertion-ordered, so saved names keep the order they were added and duplicates collapse
        // into one.
        this.target = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(selveVexState: SelveVexState) {
        this.kind = 0
        this.target = selveVexState
    }

    override fun saveState(): Bundle {
        when (this.kind) {
            0 -> {
                val bundle = Bundle()
                (this.target as SelveVexState).delegate.javaClass
                return bundle
            }

            else -> {
                val bundle2 = Bundle()
                bundle2.putStringArrayList("classes_to_restore", ArrayList(this.target as Set<String>))
                return bundle2
            }
        }
    }
}
