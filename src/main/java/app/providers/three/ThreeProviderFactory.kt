/*
 * Builds one of twenty-five small objects from three positional provider slots, with the class
 * picked by index. Only the three ValueProvider fields and the index are kept, and each get()
 * queries the providers again. Branches 3, 4 and 8 to 12 pass slots to their constructors out of
 * slot order, with no locals, so the providers are queried in argument order. For indices 3 and 4
 * the sequence is first, third, second; for 8 to 12 it is second, first, third. Any work a
 * provider's get() does therefore happens in the order the branch dictates, not in slot order.
 */
package app.providers.three

import app.analytics3.TrackEventsUseCase
import app.campaign.CampaignUseCase
import app.coroutine2.SetSelectedAmbientSound
import app.course3.FetchCourseUseCase
import app.di.Provider
import app.events.GenderViewModel
import app.events.batch.BatchEventsManager
import app.lorrovio.FetchQuestionSheetUseCase
import app.meditation.experience.SelectMeditationExperienceViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.referrer.SelectReferrerViewModel
import app.onboarding4.SelectTimeViewModel
import app.port.feature.SleepTimerViewModel
import app.provider.ProvideEmailBottomSheetViewModel
import app.reporting.CrashReporter
import app.search.SearchUseCase
import app.selvevex.SubmitQuestionSheetUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.store.RemoteRepository2
import app.store.WidgetStore
import app.usecase.free.UseFreeDailyUseCase
import app.user.UpdateUserUseCase
import app.widget2.FetchDailyQuoteWorker
import app.wrap.StringResources
import deeplink.DeepLinkValidityUseCase
import devconsole.DevConsoleUseCase
import domain.onboarding.OnboardingSkipChecker
import environment.Environment2
import logging.Logger2
import offline.AddItemToOfflineUseCase
import onboarding.OptionalOnboardingViewModel
import onboarding.career.CareerViewModel
import onboarding.content.PreferredContentViewModel
import personalinfo.PersonalInfoViewModel
import quote.FetchTodaysQuoteUseCase
import session.usecase.FetchCourseSessionUseCase
import ui.Analytics2
import app.di.Factory as ValueProvider

/**
 * Three positional slots; what each slot must produce depends on index, and each branch casts the
 * slots in its product's constructor order. A provider that returns the wrong type fails with
 * ClassCastException inside get(), not at construction.
 */
class ThreeProviderFactory(
  private val firstProvider: ValueProvider<*>,
  private val secondProvider: ValueProvider<*>,
  private val thirdProvider: ValueProvider<*>,
  private val index: Int
) : Provider<Any> {
  /**
   * Builds a new instance on every call; nothing is cached here. Any index not mapped, negative
   * ones included, builds SleepTimerViewModel.
   */
  override fun get(): Any {
    // There are twenty-four explicit indices, 0 to 23; 24, 100 or -1 all build
    // SleepTimerViewModel. Indices 14, 15, 16, 18, 19, 20, 21 and the else branch all take
    // Logger2, Analytics2 and StringResources in slot order, so one provider triple fits all
    // eight. Index 17 swaps slot three for OnboardingSkipChecker, and 22 and 23 swap it for
    // UpdateUserUseCase. Indices 3 and 4 share the slot layout Logger2, CrashReporter,
    // RemoteRepository2. Indices 8 to 12 share RemoteRepository2, Logger2, CrashReporter.
    val result: Any = when (index) {
      // Indices 0 to 2, 5 to 7 and 13 cast in slot order and share no full layout; 6 and 7 agree
      // only on Logger2 and CrashReporter in slots two and three. Slot three here is a
      // TrackEventsUseCase, the type that index 11 builds. Index 1's CampaignUseCase is what
      // LogoutUseCase takes from its eleventh slot, and index 7's AddItemToOfflineUseCase is what
      // SingleDetailsViewModel takes from its fourth slot.
      0 -> {
        (BatchEventsManager(
            firstProvider.get() as Logger2,
            secondProvider.get() as InMemoryRepository,
            thirdProvider.get() as TrackEventsUseCase
        ))
      } 1 -> {
        (CampaignUseCase(
            firstProvider.get() as RemoteRepository,
            secondProvider.get() as AppPreferences,
            thirdProvider.get() as Logger2
        ))
      } 2 -> {
        (DevConsoleUseCase(
            firstProvider.get() as AppPreferences,
            secondProvider.get() as Logger2,
            thirdProvider.get() as Environment2
        ))
      } 3 -> {
        // Slots are (logger, crash reporter, repository); the constructor takes the repository second.
        (FetchCourseUseCase(
            firstProvider.get() as Logger2,
            thirdProvider.get() as RemoteRepository2,
            secondProvider.get() as CrashReporter
        ))
      } 4 -> {
        (FetchCourseSessionUseCase(
            firstProvider.get() as Logger2,
            thirdProvider.get() as RemoteRepository2,
            secondProvider.get() as CrashReporter
        ))
      } 5 -> {
        (SetSelectedAmbientSound(
            firstProvider.get() as AppPreferences,
            secondProvider.get() as InMemoryDataFeedRepository,
            thirdProvider.get() as ContentRepository
        ))
      } 6 -> {
        (DeepLinkValidityUseCase(
            firstProvider.get() as InMemoryRepository,
            secondProvider.get() as Logger2,
            thirdProvider.get() as CrashReporter
        ))
      } 7 -> {
        (AddItemToOfflineUseCase(
            firstProvider.get() as ContentRepository,
            secondProvider.get() as Logger2,
            thirdProvider.get() as CrashReporter
        ))
      } 8 -> {
        // Slots are (repository, logger, crash reporter); the constructor takes the logger first.
        (SubmitQuestionSheetUseCase(
            secondProvider.get() as Logger2,
            firstProvider.get() as RemoteRepository2,
            thirdProvider.get() as CrashReporter
        ))
      } 9 -> {
        (FetchQuestionSheetUseCase(
            secondProvider.get() as Logger2,
            firstProvider.get() as RemoteRepository2,
            thirdProvider.get() as CrashReporter
        ))
      } 10 -> {
        (SearchUseCase(
            secondProvider.get() as Logger2,
            firstProvider.get() as RemoteRepository2,
            thirdProvider.get() as CrashReporter
        ))
      } 11 -> {
        (TrackEventsUseCase(
            secondProvider.get() as Logger2,
            firstProvider.get() as RemoteRepository2,
            thirdProvider.get() as CrashReporter
        ))
      } 12 -> {
        (UseFreeDailyUseCase(
            secondProvider.get() as Logger2,
            firstProvider.get() as RemoteRepository2,
            thirdProvider.get() as CrashReporter
        ))
      } 13 -> {
        (FetchDailyQuoteWorker(
            firstProvider.get() as Logger2,
            secondProvider.get() as WidgetStore,
            thirdProvider.get() as FetchTodaysQuoteUseCase
        ))
      } 14 -> {
        (OnboardingViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 15 -> {
        (CareerViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 16 -> {
        (GenderViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 17 -> {
        (OptionalOnboardingViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as OnboardingSkipChecker
        ))
      } 18 -> {
        (PreferredContentViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 19 -> {
        (SelectReferrerViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 20 -> {
        (SelectMeditationExperienceViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 21 -> {
        (SelectTimeViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      } 22 -> {
        (PersonalInfoViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as UpdateUserUseCase
        ))
      } 23 -> {
        (ProvideEmailBottomSheetViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as UpdateUserUseCase
        ))
      } else -> {
        (SleepTimerViewModel(
            firstProvider.get() as Logger2,
            secondProvider.get() as Analytics2,
            thirdProvider.get() as StringResources
        ))
      }
    }
    // result is typed Any, so callers must cast it to the class chosen by index.
    return result
  }
}
