package app.state

import app.result.MCError

/**
 * What a UI-model mapper hands back for one result: the UI model it built in [data], and the
 * error the result carried in [error]. A mapper's empty state starts with neither, so a result
 * with no success value leaves [data] null.
 */
open class EmptyUiState {
    var data: Any? = null
    var error: MCError? = null
}
