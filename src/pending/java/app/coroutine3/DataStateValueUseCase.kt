package app.coroutine3

import app.store.StateRepository
import app.usecase3.DescriptorCollector

class DataStateValueUseCase(private val dataStateRepository: StateRepository) : DescriptorCollector() {
  /**
   * Returns the repository's valueFlow itself and ignores parameters.
   */
  override suspend fun execute(parameters: Any): Any { return dataStateRepository.valueFlow }
}
