/*
 * Builds one of four objects, a CuratingUseCase or a playlist, profile or search view model, from
 * thirteen stored providers, with an integer id fixed at construction choosing which. The
 * constructor only stores the slots and the id. get then switches on id, calls get on each slot in
 * order and casts each result to the constructor argument type that branch needs. Every call to
 * get builds a new instance, because each branch uses new.
 */
package app.settings;

import java.util.concurrent.Executor;

import app.di.Provider;
import app.di.Factory;
import app.di.ScopedProvider;

import app.enums.UpdatePreferencesUseCase;
import app.favourites.SetFavouriteUseCase;
import app.profile.ProfileViewModel;
import app.playlist.PlaylistViewModel;
import app.port.secondary.SearchViewModel;
import app.usecase.mapping.FetchTagFeedUseCase;
import app.collection2.FetchCollectionUseCase;
import app.search.SearchUseCase;
import app.usecase.dailyfeed.FetchCurrentDailyUseCase;
import app.onboarding5.FetchOnBoardingEndingUseCase;
import preferences.FetchPreferencesUseCase;
import app.signup.SignUpUseCase;
import app.plan.SessionUseCase;
import app.user.UpdateUserUseCase;
import domain.onboarding.OnboardingSkipChecker;
import app.bundle.fetch.FetchBundleUseCase;
import app.coroutine3.DataStateValueUseCase;
import app.wrap.StringResources;
import app.talrezo.IsMediaDownloadedUseCase;
import offline.AddItemToOfflineUseCase;
import usecase.session.FetchNextSessionUseCase;
import app.home3.MoodCheckInVisibleUseCase;
import app.home3.SetMoodCheckInVisibleUseCase;
import app.home3.CurrentStreakVisibleUseCase;
import app.home3.SetCurrentStreakVisibleUseCase;
import notifications.usecase.FetchNotificationSettingsUseCase;
import notifications.usecase.UpdateNotificationSettingUseCase;
import app.badges.usecase.FetchMobileConfigUseCase;
import app.reporting.CrashReporter;
import app.favourites.SetBundleFavouriteUseCase;
import download.MediaDownloadManager2;
import schedulers.AndroidSchedulers;
import logging.Logger2;
import environment.Environment2;
import ui.Analytics2;
import app.mapper.UiModelMapperFactory;
import app.features.FeatureFlags;
import app.device.DeviceProperties;
import logout.LogoutUseCase;

public final class SwitchingProvider implements Factory {
  /**
   * Branch selector for get. It is final, so one instance always builds the same class.
   */
  public final int id;

  /**
   * Slot 1 yields AndroidSchedulers for id 0 and Logger2 for every other id.
   */
  public final Provider input1;

  /**
   * Slot 2 yields an Executor for id 0 and Analytics2 for every other id.
   */
  public final Provider input2;

  public final Provider input3;

  public final Provider input4;

  public final Factory input5;

  public final Provider input6;

  public final Factory input7;

  public final Factory input8;

  public final Factory input9;

  public final Factory input10;

  public final Provider input11;

  public final Factory input12;

  public final Provider input13;

  /**
   * The slots are positional. Whether each slot takes a Provider or a Factory is fixed by
   * its position, but the type each slot's get() must return is fixed by id. A mismatch is not
   * caught here; it fails later in get() with ClassCastException.
   */
  public SwitchingProvider(Provider input1,
      Provider input2,
      Provider input3,
      Provider input4,
      Factory input5,
      Provider input6,
      Factory input7,
      Factory input8,
      Factory input9,
      Factory input10,
      Provider input11,
      Factory input12,
      Provider input13, int id) {
    // Slots are stored as given with no null check. A null slot fails with NullPointerException
    // only when get reaches it.
    this.id = id;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.input11 = input11;
    this.input12 = input12;
    this.input13 = input13;
  }

  // id selects which object is built from the thirteen providers
  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the slots are called in order from 1 to 13. If,
    // say, slot 4 throws, slots 1 to 3 have already been called and no object is built.
    switch (id) {
      // The same type sits in different slots across branches: SessionUseCase is slot 10 here,
      // slot 5 for id 2 and slot 9 for the default branch. So a slot set wired for one id cannot
      // serve another.
      case 0: return new CuratingUseCase((AndroidSchedulers) input1.get(), (Executor) input2.get(), (Logger2) input3.get(),
          (CrashReporter) input4.get(), (UpdatePreferencesUseCase) input5.get(), (FetchCurrentDailyUseCase) input6.get(),
          (FetchOnBoardingEndingUseCase) input7.get(), (FetchPreferencesUseCase) input8.get(), (SignUpUseCase) input9.get(),
          (SessionUseCase) input10.get(), (Environment2) input11.get(), (UpdateUserUseCase) input12.get(),
          (OnboardingSkipChecker) input13.get());
      // For id 1, slot 5 must yield a FetchNextSessionUseCase and slot 11 a MediaDownloadManager2.
      case 1: return new PlaylistViewModel((Logger2) input1.get(), (Analytics2) input2.get(), (FetchBundleUseCase) input3.get(),
          (UiModelMapperFactory) input4.get(), (FetchNextSessionUseCase) input5.get(), (StringResources) input6.get(),
          (DataStateValueUseCase) input7.get(), (SetFavouriteUseCase) input8.get(), (SetBundleFavouriteUseCase) input9.get(),
          (IsMediaDownloadedUseCase) input10.get(), (MediaDownloadManager2) input11.get(), (AddItemToOfflineUseCase) input12.get(),
          (FeatureFlags) input13.get());
      // For id 2, slot 3 must yield DeviceProperties and slot 4 a LogoutUseCase.
      case 2: return new ProfileViewModel((Logger2) input1.get(), (Analytics2) input2.get(), (DeviceProperties) input3.get(),
          (LogoutUseCase) input4.get(), (SessionUseCase) input5.get(), (FetchNotificationSettingsUseCase) input6.get(),
          (UpdateNotificationSettingUseCase) input7.get(), (OnboardingSkipChecker) input8.get(), (FetchMobileConfigUseCase) input9.get(),
          (MoodCheckInVisibleUseCase) input10.get(), (SetMoodCheckInVisibleUseCase) input11.get(),
          (CurrentStreakVisibleUseCase) input12.get(), (SetCurrentStreakVisibleUseCase) input13.get());
      // Any id other than 0, 1 or 2, negatives included, builds a SearchViewModel.
      default: return new SearchViewModel((Logger2) input1.get(), (Analytics2) input2.get(), (FetchTagFeedUseCase) input3.get(),
          (FetchCollectionUseCase) input4.get(), (UiModelMapperFactory) input5.get(), (StringResources) input6.get(),
          (FetchNextSessionUseCase) input7.get(), (DataStateValueUseCase) input8.get(), (SessionUseCase) input9.get(),
          (SearchUseCase) input10.get(), (FetchMobileConfigUseCase) input11.get(), (SetFavouriteUseCase) input12.get(),
          (SetBundleFavouriteUseCase) input13.get());
    }
  }
}
