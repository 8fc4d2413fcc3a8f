/*
 * Dependency provider that builds a PlayerViewModel from nineteen injected factories. The
 * constructor only stores the factories, so nothing is resolved until get() is called. Each call
 * to get() asks every factory once for a value. It then passes the values, in a fixed order, to a
 * new view model. The factories are all held as the plain Factory type, so each value is cast to
 * the type the view model expects at that argument position.
 */
package player;

import app.di.Provider;
import app.di.Factory;
import app.fetch.FiveProviderFactory;
import app.usecase2.DependencyFactory;
import app.repository.SwitchingProvider;
import logging.Logger2;
import ui.Analytics2;
import app.favourites.SetFavouriteUseCase;
import app.analytics.media.MediaPlayerAnalyticsEvents;
import app.dispatch.FetchSingleUseCase;
import app.wrap.StringResources;
import app.mapper.UiModelMapperFactory;
import app.theme2.ThemeProvider;
import app.recommendations.FetchRecommendationsUseCase;
import app.plan.SessionUseCase;
import app.resources.ResourcesHolder;
import app.coroutine2.GetInMemoryAmbientSounds;
import app.coroutine2.GetAmbientSoundVolume;
import app.subtitles.usecase.GetSubtitlesToggledOnUseCase;
import app.subtitles.usecase.SetSubtitlesToggledOnUseCase;
import app.reporting.CrashReporter;
import app.features.FeatureFlags;
import display.DisplayInfo;
import app.talrezo.IsMediaDownloadedUseCase;

/**
 * Implements Provider, so the dependency graph can ask it for a view model through the untyped
 * get().
 */
public final class PlayerProvider implements Provider {
    /**
     * Field names do not describe what each factory supplies; only the position in get() does. For
     * example, settings yields the Analytics2, preferences the SetFavouriteUseCase, networkClient
     * the ThemeProvider and bookmarkStore the DisplayInfo.
     */
    public final Factory adProvider;
    public final Factory analytics;
    public final Factory artworkLoader;
    public final Factory bookmarkStore;
    public final Factory dataStore;
    public final Factory downloadManager;
    public final Factory equalizer;
    public final Factory favoriteStore;
    public final Factory historyStore;
    public final Factory logger;
    public final Factory lyricsLoader;
    public final Factory mediaRepository;
    public final Factory networkClient;
    public final Factory playlistStore;
    public final Factory preferences;
    public final Factory queueStore;
    public final Factory sessionStore;
    public final Factory settings;
    public final Factory sleepTimerStore;

    /**
     * Fields are matched by parameter name, not by position. Arguments typed as
     * FiveProviderFactory, DependencyFactory or SwitchingProvider are stored as plain Factory,
     * which those types must be assignable to.
     */
    public PlayerProvider(Factory logger, Factory settings, FiveProviderFactory preferences, Factory dataStore, Factory mediaRepository, FiveProviderFactory sessionStore, Factory networkClient, DependencyFactory analytics, Factory downloadManager, Factory equalizer, Factory adProvider, SwitchingProvider lyricsLoader, SwitchingProvider artworkLoader, SwitchingProvider queueStore, SwitchingProvider historyStore, Factory playlistStore, Factory sleepTimerStore, SwitchingProvider bookmarkStore, SwitchingProvider favoriteStore) {
        this.logger = logger;
        this.settings = settings;
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.mediaRepository = mediaRepository;
        this.sessionStore = sessionStore;
        this.networkClient = networkClient;
        this.analytics = analytics;
        this.downloadManager = downloadManager;
        this.equalizer = equalizer;
        this.adProvider = adProvider;
        this.lyricsLoader = lyricsLoader;
        this.artworkLoader = artworkLoader;
        this.queueStore = queueStore;
        this.historyStore = historyStore;
        this.playlistStore = playlistStore;
        this.sleepTimerStore = sleepTimerStore;
        this.bookmarkStore = bookmarkStore;
        this.favoriteStore = favoriteStore;
    }

    /**
     * Builds a new view model on every call. Whether each dependency inside it is new or shared
     * depends on that factory's own get(). A factory that returns a value of the wrong type fails
     * here with ClassCastException, not when the provider is constructed.
     */
    public Object get() {
        return new PlayerViewModel((Logger2) this.logger.get(), (Analytics2) this.settings.get(), (SetFavouriteUseCase) this.preferences.get(), (MediaPlayerAnalyticsEvents) this.dataStore.get(), (FetchSingleUseCase) this.mediaRepository.get(), (UiModelMapperFactory) this.sessionStore.get(), (ThemeProvider) this.networkClient.get(), (FetchRecommendationsUseCase) this.analytics.get(), (StringResources) this.downloadManager.get(), (SessionUseCase) this.equalizer.get(), (ResourcesHolder) this.adProvider.get(), (GetInMemoryAmbientSounds) this.lyricsLoader.get(), (GetAmbientSoundVolume) this.artworkLoader.get(), (GetSubtitlesToggledOnUseCase) this.queueStore.get(), (SetSubtitlesToggledOnUseCase) this.historyStore.get(), (CrashReporter) this.playlistStore.get(), (FeatureFlags) this.sleepTimerStore.get(), (DisplayInfo) this.bookmarkStore.get(), (IsMediaDownloadedUseCase) this.favoriteStore.get());
    }
}
