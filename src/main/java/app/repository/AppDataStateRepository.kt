/*
 * Logs every DataState passed to updateState and emits it to collectors of valueFlow; the shared
 * flow keeps no replay, so a state emitted while no one collects is lost.
 */
package app.repository

import app.store.StateRepository
import datastate.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger2

class AppDataStateRepository(private val logger: Logger2) : StateRepository {
    private val stateFlow = MutableSharedFlow<DataState>()
    override val valueFlow: Flow<DataState> get() = stateFlow
    override suspend fun updateState(state: DataState) {
        logger.log(TAG, "updated state: $state")
        stateFlow.emit(state)
    }

    companion object {
        private const val TAG = "AppDataStateRepository"
    }
}
