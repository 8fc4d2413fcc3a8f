/*
 * Hands out the StateRepository's valueFlow of DataState as it is and ignores its Unit parameter;
 * the caller collects the flow.
 */
package app.coroutine3

import app.store.StateRepository
import app.coroutines.SuspendUseCase as DescriptorCollector
import datastate.DataState
import kotlinx.coroutines.flow.Flow

class DataStateValueUseCase(private val dataStateRepository: StateRepository) : DescriptorCollector<Unit, Flow<DataState>>() {
  override suspend fun resolveWith(parameters: Unit): Flow<DataState> { return dataStateRepository.valueFlow }
}
