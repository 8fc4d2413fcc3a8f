/*
 * Builds one of two screen view models on demand from fifteen stored factories, choosing the model
 * by variant. Each get() call resolves every factory in field order, casts each result to the type
 * the chosen constructor expects, and passes them on in that same order. Most factory slots must
 * produce a different type in each branch, so the factories handed to the constructor have to
 * match the variant they come with. Each call returns a new view model; whether dependencies are
 * shared depends on the factories passed in.
 */
package app.bundle;

import app.bundle.fetch.FetchBundleUseCase;
import app.coroutine3.DataStateValueUseCase;
import app.daily.FetchDailyUseCase;
import app.di.Factory;
import app.di.Provider;
import app.favourites.SetBundleFavouriteUseCase;
import app.favourites.SetFavouriteUseCase;
import app.features.FeatureFlags;
import app.fetch.FiveProviderFactory;
import logging.Logger2;
import app.mapper.UiModelMapperFactory;
import app.network.NetworkConnectivityManager;
import app.talrezo.IsMediaDownloadedUseCase;
import app.redeem.RedeemBundleUseCase;
import app.privobex.MomentDetailsViewModel;
import app.usecase.free.UseFreeDailyUseCase;
import app.wrap.StringResources;
import download.MediaDownloadManager2;
import offline.AddItemToOfflineUseCase;
import usecase.session.FetchNextSessionUseCase;

public final class ScreenProvider implements Provider {
  /**
   * Slots firstFactory and secondFactory supply the Logger2 and Analytics2 in both branches.
   */
  public final Factory firstFactory;
  public final Factory secondFactory;
  /**
   * Must yield FetchBundleUseCase for variant 0 and FetchDailyUseCase for any other variant.
   */
  public final Factory settingsProvider;
  /**
   * RedeemBundleUseCase for variant 0, SetFavouriteUseCase otherwise.
   */
  public final Factory userProvider;
  /**
   * The same type, UiModelMapperFactory, in both branches.
   */
  public final Factory profileProvider;
  /**
   * StringResources for variant 0, FetchNextSessionUseCase otherwise.
   */
  public final Factory cacheProvider;
  /**
   * SessionUseCase for variant 0, StringResources otherwise.
   */
  public final Factory networkProvider;
  /**
   * FetchNextSessionUseCase for variant 0, DataStateValueUseCase otherwise.
   */
  public final Factory storageProvider;
  /**
   * DataStateValueUseCase for variant 0, UseFreeDailyUseCase otherwise.
   */
  public final Factory analyticsProvider;
  /**
   * SetFavouriteUseCase for variant 0, SetBundleFavouriteUseCase otherwise.
   */
  public final Factory playbackProvider;
  /**
   * SetBundleFavouriteUseCase for variant 0, IsMediaDownloadedUseCase otherwise.
   */
  public final Factory downloadProvider;
  /**
   * IsMediaDownloadedUseCase for variant 0, MediaDownloadManager2 otherwise.
   */
  public final Factory syncProvider;
  /**
   * MediaDownloadManager2 for variant 0, AddItemToOfflineUseCase otherwise.
   */
  public final Factory notificationProvider;
  /**
   * AddItemToOfflineUseCase for variant 0, NetworkConnectivityManager otherwise.
   */
  public final Factory pushProvider;
  /**
   * FeatureFlags in both branches, always read last.
   */
  public final Factory authProvider;
  /**
   * 0 builds BundleViewModel; every other value, including negatives, builds MomentDetailsViewModel.
   */
  public final int variant;

  /**
   * Stores each argument in the field at the same position. The parameter names do not match what
   * get() reads from each slot, so position alone decides the wiring. No factory is called here;
   * all resolution waits for get().
   */
  public ScreenProvider(
     Factory networkStateProvider,
     Factory bundleGraphQlDataSourceProvider,
     Provider bundleRepositoryProvider,
     FiveProviderFactory bundleRepositoryProvider2,
     FiveProviderFactory bundleRepositoryProvider3,
     Factory multiMetricsLoaderProvider,
     Factory featuredItemsLoaderProvider,
     Provider initialAccessProvider,
     Provider ratioViewModelProvider,
     FiveProviderFactory initialAccessUseCaseProvider,
     Provider canPlayErrorUseCaseProvider,
     Factory addGraphQlDataSourceProvider,
     Factory featuredItemsUseCaseProvider,
     Factory deeplinkUseCaseProvider,
     Factory screenEventsUseCaseProvider, int variant) {
    this.variant = variant;
    firstFactory = networkStateProvider;
    this.secondFactory = bundleGraphQlDataSourceProvider;
    settingsProvider = bundleRepositoryProvider;
    this.userProvider = bundleRepositoryProvider2;
    profileProvider = bundleRepositoryProvider3;
    cacheProvider = multiMetricsLoaderProvider;
    networkProvider = featuredItemsLoaderProvider;
    storageProvider = initialAccessProvider;
    analyticsProvider = ratioViewModelProvider;
    playbackProvider = initialAccessUseCaseProvider;
    downloadProvider = canPlayErrorUseCaseProvider;
    syncProvider = addGraphQlDataSourceProvider;
    notificationProvider = featuredItemsUseCaseProvider;
    pushProvider = deeplinkUseCaseProvider;
    authProvider = screenEventsUseCaseProvider;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0:
        {
          // Factories are called top to bottom, so any side effects of creating dependencies
          // happen in field order. A factory whose result is not of the cast type throws
          // ClassCastException here, before any view model exists.
          Logger2 logger2 = (Logger2) firstFactory.get();
          ui.Analytics2 analytics2 = (ui.Analytics2) secondFactory.get();
          FetchBundleUseCase fetchBundleUseCase = (FetchBundleUseCase) settingsProvider.get();
          // RedeemBundleUseCase and, two lines down, SessionUseCase are requested only in this
          // branch.
          RedeemBundleUseCase redeemBundleUseCase = (RedeemBundleUseCase) userProvider.get();
          UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) profileProvider.get();
          StringResources stringResources = (StringResources) cacheProvider.get();
          app.plan.SessionUseCase sessionUseCase = (app.plan.SessionUseCase) networkProvider.get();
          FetchNextSessionUseCase fetchNextSessionUseCase = (FetchNextSessionUseCase) storageProvider.get();
          DataStateValueUseCase dataStateValueUseCase = (DataStateValueUseCase) analyticsProvider.get();
          SetFavouriteUseCase setFavouriteUseCase = (SetFavouriteUseCase) playbackProvider.get();
          SetBundleFavouriteUseCase setBundleFavouriteUseCase = (SetBundleFavouriteUseCase) downloadProvider.get();
          IsMediaDownloadedUseCase isMediaDownloadedUseCase = (IsMediaDownloadedUseCase) syncProvider.get();
          MediaDownloadManager2 mediaDownloadManager2 = (MediaDownloadManager2) notificationProvider.get();
          AddItemToOfflineUseCase addItemToOfflineUseCase = (AddItemToOfflineUseCase) pushProvider.get();
          FeatureFlags featureFlags = (FeatureFlags) authProvider.get();
          // The argument order mirrors the reads above, so reordering either one changes which
          // dependency reaches which constructor parameter.
          return new BundleViewModel(
              logger2,
              analytics2,
              fetchBundleUseCase,
              redeemBundleUseCase,
              uiModelMapperFactory,
              stringResources,
              sessionUseCase,
              fetchNextSessionUseCase,
              dataStateValueUseCase,
              setFavouriteUseCase,
              setBundleFavouriteUseCase,
              isMediaDownloadedUseCase,
              mediaDownloadManager2,
              addItemToOfflineUseCase,
              featureFlags);
        }
      default:
        {
          // Only firstFactory, secondFactory, profileProvider and authProvider keep the type they
          // have in case 0. Every other slot is cast to something different here.
          Logger2 logger2 = (Logger2) firstFactory.get();
          ui.Analytics2 analytics2 = (ui.Analytics2) secondFactory.get();
          FetchDailyUseCase fetchDailyUseCase = (FetchDailyUseCase) settingsProvider.get();
          SetFavouriteUseCase setFavouriteUseCase = (SetFavouriteUseCase) userProvider.get();
          UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) profileProvider.get();
          FetchNextSessionUseCase fetchNextSessionUseCase = (FetchNextSessionUseCase) cacheProvider.get();
          StringResources stringResources = (StringResources) networkProvider.get();
          DataStateValueUseCase dataStateValueUseCase = (DataStateValueUseCase) storageProvider.get();
          // UseFreeDailyUseCase is requested only in this branch.
          UseFreeDailyUseCase useFreeDailyUseCase = (UseFreeDailyUseCase) analyticsProvider.get();
          SetBundleFavouriteUseCase setBundleFavouriteUseCase = (SetBundleFavouriteUseCase) playbackProvider.get();
          IsMediaDownloadedUseCase isMediaDownloadedUseCase = (IsMediaDownloadedUseCase) downloadProvider.get();
          MediaDownloadManager2 mediaDownloadManager2 = (MediaDownloadManager2) syncProvider.get();
          AddItemToOfflineUseCase addItemToOfflineUseCase = (AddItemToOfflineUseCase) notificationProvider.get();
          // NetworkConnectivityManager is requested only in this branch; the BundleViewModel call
          // above takes no such argument.
          NetworkConnectivityManager networkConnectivityManager = (NetworkConnectivityManager) pushProvider.get();
          FeatureFlags featureFlags = (FeatureFlags) authProvider.get();
          return new MomentDetailsViewModel(
              logger2,
              analytics2,
              fetchDailyUseCase,
              setFavouriteUseCase,
              uiModelMapperFactory,
              fetchNextSessionUseCase,
              stringResources,
              dataStateValueUseCase,
              useFreeDailyUseCase,
              setBundleFavouriteUseCase,
              isMediaDownloadedUseCase,
              mediaDownloadManager2,
              addItemToOfflineUseCase,
              networkConnectivityManager,
              featureFlags);
        }
    }
  }
}
