/*
 * Signs a new user up, or turns a guest into a full account, then records the session. The
 * observable first waits for attribution. On each attribution update it either calls become for a
 * guest or picks the provider's sign-up endpoint. On success it tracks analytics, stores the token
 * and e-mail, and sets the session. It then updates the user's first name and emits the original
 * sign-up result. Because of switchMap, a newer attribution update unsubscribes from a sign-up
 * still in flight.
 */
package app.signup

import app.fetch.RemoteRepository as RemoteApiRepository
import app.reporting.CrashReporter
import app.device.DeviceProperties
import logging.Logger2
import app.intercom.IntercomUserUpdater
import messaging.CustomerMessaging
import app.parcel.MCAppAnalytics
import schedulers.ObserverThread
import app.repository.SessionRepository
import domain.onboarding.OnboardingSkipChecker
import app.store.AppPreferences
import app.store.InMemoryRepository
import app.store.RemoteRepository
import ui.Analytics2
import ui.AnalyticsEvent
import app.usecase.ReportingUseCase
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import app.util3.AuthTokenUtils
import app.util3.CalendarHelper
import app.model.ItemPayload
import auth.AuthTokenParser
import app.request.EmailOrTokenRequest
import app.request.FacebookAuthRequest
import app.result.MCResult
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class SignUpUseCase constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository,
    private val localRepository: AppPreferences,
    val timestampUtils: CalendarHelper,
    private val inMemoryRepository: InMemoryRepository,
    private val customerMessaging: CustomerMessaging,
    private val deviceProperties: DeviceProperties,
    private val appAnalytics: Analytics2,
    val updateUserUseCase: UpdateUserUseCase,
    val authTokenUtils: AuthTokenUtils,
    isOptionalOnboardingUseCase: OnboardingSkipChecker
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    /**
     * The base class passes an untyped param. A null request reaches params!! inside the switchMap
     * lambda, so it surfaces as an error in the stream.
     */
    override fun createSource(param: Any?): Any = buildUseCaseObservable(param as SignUpRequest?)

    fun buildUseCaseObservable(params: SignUpRequest?) =
        (appAnalytics as MCAppAnalytics).createAttributionObservable()
            .flatMapObservable { advertisingId ->
                (appAnalytics as MCAppAnalytics).attributionUpdates.switchMap { _ ->
                    // determine sign up type
                    val signUp = guestBecome(params!!) ?: when (params.signUpType) {
                        AuthProvider.APPLE ->
                            remoteRepository.signUpApple(AppleSignUpRequest.create(params))
                        // isOnboarding is true exactly when onboardingState is set; failureOk is
                        // always passed as true.
                        AuthProvider.EMAIL ->
                            remoteRepository.signUpEmail(EmailSignUpRequest.create(deviceProperties, params, isOnboarding = params.onboardingState != null, failureOk = true))
                        AuthProvider.FACEBOOK ->
                            remoteRepository.signUpFacebook(FacebookSignUpRequest.create(params))
                        AuthProvider.GOOGLE ->
                            remoteRepository.signUpGoogle(GoogleSignUpRequest.create(params))
                        AuthProvider.ANONYMOUS ->
                            remoteRepository.signUpAnonymous(AnonymousSignUpRequest.create(deviceProperties, params))
                    }
                    // onSignUpSuccess runs as a side effect before the name update. If the payload
                    // is not an ItemPayload holding an AuthResult, it receives null and does
                    // nothing, but the update still runs.
                    signUp.flatMap { becomeResult ->
                        onSignUpSuccess((becomeResult.success as ItemPayload?)?.payload as AuthResult?)

                        // The first name comes from the e-mail credentials, so it is null for
                        // providers that send no userInfo.
                        val firstNameBody = UpdateUserRequest(
                            params.userInfo?.firstName
                        )

                        // map swaps the update's result for the sign-up result, so subscribers see
                        // becomeResult. A failing update fails the whole stream.
                        updateUserUseCase.updateUser(firstNameBody).map { becomeResult }
                    }
                }
            }

    override fun getLogTag(): String = "SignUpUseCase"

    /**
     * A guest (the stored token is an anonymous user's) keeps its account: an e-mail, Facebook or Google sign-up
     * becomes that account; null for anyone else, or another method, who signs up anew.
     */
    private fun guestBecome(params: SignUpRequest): Observable<MCResult>? {
        if (!(authTokenUtils as AuthTokenParser).isAnonymous(localRepository.getToken().orEmpty())) return null
        val request = when (params.signUpType) {
            // E-mail uses the address and Google its access token. A missing credential object
            // yields null, which falls back to a new sign-up.
            AuthProvider.EMAIL -> params.userInfo?.let { EmailOrTokenRequest(it.email, 0) }
            AuthProvider.FACEBOOK -> params.inviteInfo?.let { FacebookAuthRequest(it.facebookId, it.accessToken) }
            AuthProvider.GOOGLE -> params.attribution?.let { EmailOrTokenRequest(it.accessToken, 1) }
            else -> null
        }
        // A null request returns null, so the caller's when picks the provider endpoint instead.
        return request?.let { remoteRepository.become(it) }
    }

    /**
     * A null result skips analytics, token storage and session setup entirely.
     */
    private fun onSignUpSuccess(result: AuthResult?) {
        result?.also {
            // Anonymity is judged from the new token, not the stored one.
            val isAnonymous = (authTokenUtils as AuthTokenParser).isAnonymous(it.token)
            // Holds one entry, the strategy name, and is sent as the event properties in both
            // branches.
            val headerValues = ConcurrentHashMap<String, String>()
            headerValues["auth_strategy"] = result.strategy.name
            if (isAnonymous) {
                appAnalytics.trackEvent(
                    event = AnalyticsEvent.ANONYMOUS_USER_CREATED,
                    properties = headerValues
                )
            } else {
                appAnalytics.trackEvent(
                    event = AnalyticsEvent.USER_SIGNED_UP,
                    properties = headerValues
                )
                // Only real users get an analytics alias and identity from publicId, email,
                // fullName and cohorts, and are pushed to customer messaging.
                result.userData.apply {
                    (appAnalytics as MCAppAnalytics).run {
                        identifyAlias(publicId)
                        identifyUser(publicId, this@apply.email, fullName, cohorts)
                    }
                    (customerMessaging as IntercomUserUpdater).updateUser(publicId, email, fullName)
                }
            }
            (remoteRepository as RemoteApiRepository).updateToken(it.token)
            // The token goes to the remote repository first, then to preferences along with the
            // profile e-mail, then the whole result becomes the session; anonymous users take this
            // path too.
            localRepository.apply {
                token = it.token
                email = result.userData.email
            }
            (inMemoryRepository as SessionRepository).setSession(it)
        }
    }
}
