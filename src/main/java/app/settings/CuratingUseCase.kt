/*
 * Saves the onboarding choices held in an AppSettings on the server and then loads curated
 * content, picking the path from the user type parsed from the stored session token. For a token
 * type at ordinal 4, the user is signed up anonymously with the settings attached, instead of
 * saving them separately. Before saving, the tags already stored on the server are appended to the
 * settings' entries. At each step, when mapResult on a result returns non-null, that observable is
 * emitted in place of the steps after it.
 */
package app.settings

import app.enums.UpdatePreferencesUseCase
import app.model.ItemPayload
import app.onboarding5.FetchOnBoardingEndingUseCase
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.result.MCResult
import app.signup.AuthProvider
import app.signup.SignUpRequest
import app.signup.SignUpUseCase
import app.usecase.ReportingUseCase
import app.usecase.dailyfeed.FetchCurrentDailyUseCase
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import app.util3.CarrierUtils.mapResult
import auth.AuthTokenParser
import app.cache.CachePolicy
import environment.Environment2
import banner.NoBannerContent as NoContent
import domain.onboarding.OnboardingSkipChecker
import logging.Logger2
import java.util.concurrent.Executor
import preferences.FetchPreferencesUseCase
import preferences.UserPreferences
import io.reactivex.rxjava3.core.Observable as ObservableChain
import schedulers.ObserverThread

/**
 * This usecase takes care of managing user's preferences selected in onboarding flow.
 * It also does user signup if user not logged in yet.
 */
class CuratingUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val fetchCurrentDailyUseCase: FetchCurrentDailyUseCase,
    private val fetchOnBoardingEndingUseCase: FetchOnBoardingEndingUseCase,
    private val fetchPreferencesUseCase: FetchPreferencesUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val sessionUseCase: SessionUseCase,
    private val environment: Environment2,
    private val updateUserUseCase: UpdateUserUseCase,
    isOptionalOnboardingUseCase: OnboardingSkipChecker
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {
    /**
     * Bridges the untyped base-class hook to the typed overload; a param that is neither null nor
     * an AppSettings throws ClassCastException here.
     */
    override fun createSource(param: Any?): Any = createSource(param as AppSettings?)

    fun createSource(param: AppSettings?): ObservableChain<*> {
        // parseUserType returns UNKNOWN for an empty or undecodable token, so a missing token
        // still selects one of the branches below.
        val token = sessionUseCase.localRepository.getToken()
        // Branches follow the declaration order of UserType; the last one signs the user up anonymously.
        return when ((sessionUseCase.authTokenUtils as AuthTokenParser).parseUserType(token).ordinal) {
            // This branch forces a network refresh but never takes the private shortcut, even when
            // param.enabled is true.
            1 -> storePreferences(param).flatMap {
                loadCuratedContent(true, false)
            }
            // These types pass param.enabled as the private flag; a null param or null enabled
            // counts as false.
            0, 2, 3 -> storePreferencesAndLoadContent(param)
            // The settings travel inside the sign-up request, so storePreferences is not called on
            // this path.
            4 -> signUpUseCase.buildUseCaseObservable(
                SignUpRequest(onboardingState = param, signUpType = AuthProvider.ANONYMOUS)
            ).flatMap {
                // After sign-up, content loads without the NETWORK_ONLY session refresh.
                it.mapResult() ?: loadCuratedContent(false, false)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getLogTag(): String = "CuratingUseCase"

    /** Stops the run this use case has going (the curating screen is gone). */
    fun clear() = dispose()

    private fun storePreferencesAndLoadContent(
        param: AppSettings?
    ): ObservableChain<*> {
        return storePreferences(param)
            .flatMap {
                loadCuratedContent(true, param?.enabled ?: false)
            }
    }

    /**
     * Merges the tags already stored on the server into [param], updates the user name when
     * one is set and then stores the preferences.
     */
    private fun storePreferences(param: AppSettings?): ObservableChain<*> {
        return fetchPreferencesUseCase.fetchPreferences()
            .flatMap { preferencesResult ->
                if (preferencesResult.mapResult() == null && param != null) {
                    // Example: entries [a, b] and server tags [b, c] become [a, b, b, c], with
                    // duplicates kept; if entries is null, origin is null and the server tags are
                    // dropped.
                    val origin = param.entries?.toMutableList()
                    // A missing payload or null followingTags appends nothing.
                    origin?.addAll(((preferencesResult.success as ItemPayload?)?.payload as UserPreferences?)?.followingTags ?: listOf())
                    // Writes back into the caller's AppSettings object rather than a copy.
                    param.entries = origin
                }
                val userName = param?.name
                // A null or empty name skips the user update; if the update's mapResult is
                // non-null, the preferences are not saved.
                if (!userName.isNullOrEmpty()) {
                    updateUserUseCase.updateUser(UpdateUserRequest(userName))
                        .flatMap { updateUserResult ->
                            updateUserResult.mapResult() ?: updatePreferencesUseCase.createSource(param)
                        }
                } else {
                    // A null param reaches the preferences update unchanged.
                    updatePreferencesUseCase.createSource(param)
                }
            }
    }

    /**
     * isPrivate takes priority over networkOnly; when it is false, the onboarding-ending fetch
     * supplies the emitted result.
     */
    private fun loadCuratedContent(networkOnly:Boolean,
                                   isPrivate:Boolean): ObservableChain<out Any> {
        return if(isPrivate){
            // Emits one no-content result at once, without any network call.
            ObservableChain.just(MCResult(ItemPayload(NoContent, null)))
        }else{
            if(networkOnly)
                // If the refreshed session maps to a non-null result, that observable replaces the
                // daily and onboarding-ending fetches.
                sessionUseCase.constructObservable(CachePolicy.NETWORK_ONLY).flatMap {
                    val prefs = (it as MCResult).mapResult()
                    // The daily feed's emission is discarded and only the onboarding-ending result
                    // follows it.
                    prefs?:fetchCurrentDailyUseCase.observe(null)
                        .flatMap { fetchOnBoardingEndingUseCase.fetchWithPolicy(null) }
                }
            else
                fetchCurrentDailyUseCase.observe(null)
                    .flatMap { fetchOnBoardingEndingUseCase.fetchWithPolicy(null) }
        }
    }
}
