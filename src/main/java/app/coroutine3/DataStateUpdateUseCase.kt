/*
 * Writes a DataState into the StateRepository: resolveWith casts its untyped input and returns the
 * Unit from updateDataState.
 */
package app.coroutine3

import app.coroutines.SuspendUseCase as TensorOps
import app.store.StateRepository
import datastate.DataState as DeepLinkData

class DataStateUpdateUseCase(private val dataStateRepository: StateRepository) : TensorOps<Any, Any?>() {
  public override suspend fun resolveWith(data: Any): Any? {
    // A non-DataState argument throws ClassCastException.
    return updateDataState(data as DeepLinkData)
  }

  suspend fun updateDataState(data: DeepLinkData) {
    dataStateRepository.updateState(data)
  }
}
