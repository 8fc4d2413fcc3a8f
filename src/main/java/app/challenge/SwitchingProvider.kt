/*
 * Creates one of seven objects, chosen by an integer id fixed at construction, from the same
 * twelve injected providers. Each call to get builds a new instance. It calls get once on each
 * provider in parameter order and casts every result to the type the chosen constructor takes at
 * that position. Ids 0 to 5 select ChallengeViewModel, CoursesViewModel, FeedController,
 * LibraryViewModel, MiniFragmentPresenter and LibraryFragmentImpl in that order, and any other id
 * selects SplashViewModel. The providers are typed with a star projection, so the casts are
 * unchecked at compile time; a provider returning another type fails with ClassCastException only
 * when that branch runs.
 */
package app.challenge

import app.courses.CoursesViewModel
import app.device.push.RegisterDeviceUseCase
import app.di.Factory
import app.di.Provider
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.fetch.FiveProviderFactory
import app.badges.usecase.FetchMobileConfigUseCase
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.library2.LibraryViewModel
import app.mini.MiniFragmentPresenter
import app.network.NetworkConnectivityManager
import app.plan.SessionUseCase
import app.splash.SplashViewModel
import app.topics.FetchTopicsUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import app.usecase2.FetchBundleUseCase
import app.join.JoinBundleUseCase
import app.wrap.StringResources
import feed3.FeedController
import logging.Logger2
import ralronia.LeaveChallengeUseCase
import library.LibraryFragmentImpl
import logout.LogoutUseCase
import quote.FetchTodaysQuoteUseCase
import app.features.FeatureFlags
import app.mapper.UiModelMapperFactory
import ui.Analytics2
import usecase.session.FetchNextSessionUseCase
import app.device.DeviceProperties

/**
 * Holds the twelve sources and the id. The id never changes, so one instance always builds the
 * same kind of object. The sources are a mix of Factory, Provider and FiveProviderFactory, and
 * only their get results are used here.
 */
class SwitchingProvider(
  private val loggerProvider: Factory<*>,
  private val analyticsProvider: Factory<*>,
  private val fetchTagFeedUseCaseProvider: Provider<*>,
  private val fetchCollectionUseCaseProvider: Provider<*>,
  private val uiModelMapperFactoryProvider: Factory<*>,
  private val stringResourcesProvider: Factory<*>,
  private val fetchNextSessionUseCaseProvider: Factory<*>,
  private val dataStateFlowUseCaseProvider: Factory<*>,
  private val sessionUseCaseProvider: Factory<*>,
  private val fetchMobileConfigUseCaseProvider: Provider<*>,
  private val setFavouriteUseCaseProvider: FiveProviderFactory,
  private val setBundleFavouriteUseCaseCFProvider: Factory<*>,
  private val id: Int
) : Provider<Any> {
  /**
   * Nothing is cached. Two calls on the same instance return two separate objects, each built from
   * new get calls on the providers. Whether those objects share dependencies depends on what each
   * provider returns.
   */
  override fun get(): Any {
    // Branches match the exact values 0 to 5. Every other value, such as 6 or -1, falls through to
    // the SplashViewModel branch rather than failing.
    val result : Any = when (id) {
      // Arguments are positional: the n-th field feeds the n-th constructor parameter, so
      // reordering a constructor's parameters means reordering the casts in its branch. Branches 1
      // to 5 use one identical cast sequence, matching the twelve parameter types those five
      // constructors take.
      0 ->{
        (ChallengeViewModel(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchBundleUseCase,
            fetchCollectionUseCaseProvider.get() as JoinBundleUseCase,
            uiModelMapperFactoryProvider.get() as LeaveChallengeUseCase,
            stringResourcesProvider.get() as UiModelMapperFactory,
            fetchNextSessionUseCaseProvider.get() as StringResources,
            dataStateFlowUseCaseProvider.get() as SessionUseCase,
            sessionUseCaseProvider.get() as FetchNextSessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as DataStateValueUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } 1 ->{
            (CoursesViewModel(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchTagFeedUseCase,
            fetchCollectionUseCaseProvider.get() as FetchCollectionUseCase,
            uiModelMapperFactoryProvider.get() as UiModelMapperFactory,
            stringResourcesProvider.get() as StringResources,
            fetchNextSessionUseCaseProvider.get() as FetchNextSessionUseCase,
            dataStateFlowUseCaseProvider.get() as DataStateValueUseCase,
            sessionUseCaseProvider.get() as SessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as FetchMobileConfigUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } 2 ->{
            (FeedController(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchTagFeedUseCase,
            fetchCollectionUseCaseProvider.get() as FetchCollectionUseCase,
            uiModelMapperFactoryProvider.get() as UiModelMapperFactory,
            stringResourcesProvider.get() as StringResources,
            fetchNextSessionUseCaseProvider.get() as FetchNextSessionUseCase,
            dataStateFlowUseCaseProvider.get() as DataStateValueUseCase,
            sessionUseCaseProvider.get() as SessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as FetchMobileConfigUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } 3 ->{
            (LibraryViewModel(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchTagFeedUseCase,
            fetchCollectionUseCaseProvider.get() as FetchCollectionUseCase,
            uiModelMapperFactoryProvider.get() as UiModelMapperFactory,
            stringResourcesProvider.get() as StringResources,
            fetchNextSessionUseCaseProvider.get() as FetchNextSessionUseCase,
            dataStateFlowUseCaseProvider.get() as DataStateValueUseCase,
            sessionUseCaseProvider.get() as SessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as FetchMobileConfigUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } 4 ->{
            (MiniFragmentPresenter(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchTagFeedUseCase,
            fetchCollectionUseCaseProvider.get() as FetchCollectionUseCase,
            uiModelMapperFactoryProvider.get() as UiModelMapperFactory,
            stringResourcesProvider.get() as StringResources,
            fetchNextSessionUseCaseProvider.get() as FetchNextSessionUseCase,
            dataStateFlowUseCaseProvider.get() as DataStateValueUseCase,
            sessionUseCaseProvider.get() as SessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as FetchMobileConfigUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } 5 ->{
            (LibraryFragmentImpl(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as FetchTagFeedUseCase,
            fetchCollectionUseCaseProvider.get() as FetchCollectionUseCase,
            uiModelMapperFactoryProvider.get() as UiModelMapperFactory,
            stringResourcesProvider.get() as StringResources,
            fetchNextSessionUseCaseProvider.get() as FetchNextSessionUseCase,
            dataStateFlowUseCaseProvider.get() as DataStateValueUseCase,
            sessionUseCaseProvider.get() as SessionUseCase,
            fetchMobileConfigUseCaseProvider.get() as FetchMobileConfigUseCase,
            setFavouriteUseCaseProvider.get() as SetFavouriteUseCase,
            setBundleFavouriteUseCaseCFProvider.get() as SetBundleFavouriteUseCase
    ))
      } else ->{
            (SplashViewModel(
            loggerProvider.get() as Logger2,
            analyticsProvider.get() as Analytics2,
            fetchTagFeedUseCaseProvider.get() as SessionUseCase,
            fetchCollectionUseCaseProvider.get() as RegisterDeviceUseCase,
            uiModelMapperFactoryProvider.get() as DeviceProperties,
            stringResourcesProvider.get() as FetchTopicsUseCase,
            fetchNextSessionUseCaseProvider.get() as FeatureFlags,
            dataStateFlowUseCaseProvider.get() as LogoutUseCase,
            sessionUseCaseProvider.get() as StringResources,
            fetchMobileConfigUseCaseProvider.get() as FetchTodaysQuoteUseCase,
            setFavouriteUseCaseProvider.get() as UiModelMapperFactory,
            setBundleFavouriteUseCaseCFProvider.get() as NetworkConnectivityManager
    ))
      }
    }
    // Returned as Any, so a caller has to cast the result to the class it expects for its id. For
    // example, a caller expecting ChallengeViewModel from an instance built with id 3 gets a
    // LibraryViewModel and fails at that cast.
    return result
  }
}
