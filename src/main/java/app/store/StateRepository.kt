package app.store

import datastate.DataState
import kotlinx.coroutines.flow.Flow

/** Where use cases announce the state of the app's data (AppDataStateRepository). */
interface StateRepository {
    /** Announces [state] to whoever collects the data state. */
    suspend fun updateState(state: DataState)

    /** The states announced, for whoever collects them (DataStateValueUseCase). */
    val valueFlow: Flow<DataState>
}
