package app.coroutine3

import app.ops.TensorOps
import app.store.StateRepository
import deeplink.DeepLinkData

class DataStateUpdateUseCase(private val dataStateRepository: StateRepository) : TensorOps() {
  public override suspend fun execute(data: Any): Any? {
    // data must be DeepLinkData, and the result is Unit, not null.
    return updateDataState(data as DeepLinkData)
  }

  suspend fun updateDataState(data: DeepLinkData) {
    dataStateRepository.setState(data)
  }
}
