package app.mapper

import app.model.ItemPayload
import app.result.MCResult
import app.state.EmptyUiState
import app.wrap.StringResources

/**
 * Turns one domain model into the UI model a screen shows. Subclasses give [map] and the
 * [emptyState] their result starts from; screens call [fromDomain] with what a use case answered.
 */
abstract class BaseMapper<D, U>(@JvmField val stringResources: StringResources) {

    abstract fun map(domainModel: D): U

    abstract fun emptyState(): EmptyUiState

    /**
     * An [MCResult] hands its error on and has its success value mapped, the model an
     * [ItemPayload] carries when the success is one; any other non-null value is mapped as it is.
     * Nothing to map leaves the state's data null.
     */
    @Suppress("UNCHECKED_CAST")
    fun fromDomain(domain: Any?): EmptyUiState {
        val state = emptyState()
        val model = if (domain is MCResult) {
            state.error = domain.error
            domain.success.let { if (it is ItemPayload) it.payload else it }
        } else domain
        if (model != null) {
            state.data = map(model as D)
        }
        return state
    }
}
