package flow

import kotlinx.coroutines.flow.StateFlow

/**
 * A stored value as a store hands it out: a state flow that holds the value (null until it is
 * loaded) and emits each new one. `first()` gives the value now held.
 */
typealias PayloadChunk = StateFlow<Any?>
