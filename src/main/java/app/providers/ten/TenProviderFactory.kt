package app.providers.ten

import app.coroutine3.DataStateValueUseCase
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.di.Provider
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.history.HistoryViewModel
import app.home3.CurrentStreakVisibleUseCase
import app.login3.LoginUseCase
import app.mapper.UiModelMapperFactory
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.store.RemoteRepository2
import app.wrap.StringResources
import logging.Logger2
import messaging.CustomerMessaging
import ui.Analytics2
import usecase.metrics.FetchHistoryUseCase
import usecase.session.FetchNextSessionUseCase
import app.di.Factory as ValueProvider

/**
 * Ten positional slots; what each slot must produce depends on index, and each branch casts the
 * slots in its product's constructor order. A provider that returns the wrong type fails with
 * ClassCastException inside get(), not at construction.
 */
class TenProviderFactory(
  private val firstProvider: ValueProvider<*>,
  private val secondProvider: ValueProvider<*>,
  private val thirdProvider: ValueProvider<*>,
  private val fourthProvider: ValueProvider<*>,
  private val fifthProvider: ValueProvider<*>,
  private val sixthProvider: ValueProvider<*>,
  private val seventhProvider: ValueProvider<*>,
  private val eighthProvider: ValueProvider<*>,
  private val ninthProvider: ValueProvider<*>,
  private val tenthProvider: ValueProvider<*>,
  private val index: Int
) : Provider<Any> {
  /**
   * Builds a new instance on every call; nothing is cached here. Only index 0 is mapped, and any
   * other value, negative ones included, builds HistoryViewModel.
   */
  override fun get(): Any {
    val result: Any = when (index) {
      0 -> {
        (LoginUseCase(
            firstProvider.get() as RemoteRepository2,
            secondProvider.get() as RemoteRepository,
            thirdProvider.get() as Logger2,
            fourthProvider.get() as CrashReporter,
            fifthProvider.get() as Analytics2,
            sixthProvider.get() as AppPreferences,
            seventhProvider.get() as InMemoryRepository,
            eighthProvider.get() as CustomerMessaging,
            ninthProvider.get() as RegisterDeviceUseCase,
            tenthProvider.get() as DeviceProperties
        ))
      } else -> {
        (HistoryViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as UiModelMapperFactory,
            fourthProvider.get() as FetchNextSessionUseCase,
            fifthProvider.get() as StringResources,
            sixthProvider.get() as DataStateValueUseCase,
            seventhProvider.get() as SetFavouriteUseCase,
            eighthProvider.get() as SetBundleFavouriteUseCase,
            ninthProvider.get() as FetchHistoryUseCase,
            tenthProvider.get() as CurrentStreakVisibleUseCase
        ))
      }
    }
    // result is typed Any, so callers must cast it to the class chosen by index.
    return result
  }
}
