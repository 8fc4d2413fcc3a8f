package app.store

import datastate.DataState

/** Where use cases announce the state of the app's data (AppDataStateRepository). */
interface StateRepository {
    /** Announces [state] to whoever collects the data state. */
    suspend fun updateState(state: DataState)
}
