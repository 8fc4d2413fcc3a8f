/*
 * Gives access to the signed-in session. createSource builds an observable that reads the session
 * held in InMemoryRepository, fetches it from the network, or does both, depending on the cache
 * policy. A fetched session is written back into that repository, so the synchronous checks here,
 * such as plan type, cohorts, missing email and subscription, see it afterwards. With no session
 * held, those checks return false or null. hasToken reads only the token stored in AppPreferences.
 */
package app.plan

import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

import app.signup.AuthResult
import app.signup.MCUserNotice
import app.util3.AuthTokenUtils
import app.cache.CachePolicy
import app.sleep.CallbackWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import app.usecase.UseCase
import logging.Logger2
import app.repository.SessionRepository
import app.repository.SessionStateListener
import app.cache.QueryCachePolicy
import app.fetch.RemoteRepository as RemoteRepositoryImpl
import app.fetch.TopicsMapper as RemoteResponseMapper
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.model.ItemPayload
import app.result.MCResult
import app.store.InMemoryRepository
import app.fetch.RemoteRepository
import app.factory.ComponentFactory
import schedulers.ObserverThread
import app.usecase.ReportingUseCase
import java.util.concurrent.Executor

class SessionUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val inMemoryRepository: InMemoryRepository,
    val localRepository: AppPreferences,
    val authTokenUtils: AuthTokenUtils,
) : ReportingUseCase(observerThread, threadExecutor, logger, errorReporting, 1) {

    override fun getLogTag(): String = "SessionUseCase"

    /** Fetches the session by [completion] (a cache policy; null fetches it) and hands the result to [status]. */
    fun execute(status: DisposableObserver<Any?>, completion: CachePolicy?) = UseCase.invoke(this, status, completion)

    /** The session's store, which also keeps the signed-in user's details. */
    val sessionRepository: SessionRepository get() = inMemoryRepository as SessionRepository

    /**
     * params must be a CachePolicy or null, or the cast throws ClassCastException.
     */
    override fun createSource(params: Any?): Any {
        return constructObservable(params as CachePolicy?)
    }


    /**
     * A null policy is treated as NETWORK_ONLY and then takes whichever branch its ordinal
     * selects.
     */
    fun constructObservable(cachePolicy: CachePolicy?): Observable<*> {
        logger.log("SessionUseCase", "constructObservable - session use case - cachePolicy: $cachePolicy")
        // 0 reads the in-memory session, 1 and 3 fetch it, 2 reads it and then fetches it
        return when ((cachePolicy ?: CachePolicy.NETWORK_ONLY).ordinal) {
            0 -> {
                Observable.create(SessionStateListener(inMemoryRepository as SessionRepository, 2))
            }
            1, 3 -> {
                fetchSession()
            }
            2 -> {
                // concat subscribes to the fetch only after the in-memory read completes. The held
                // session is therefore emitted before the fresh one, and the fetch never starts if
                // the read does not complete.
                Observable.concat(
                    Observable.create(SessionStateListener(inMemoryRepository as SessionRepository, 2)),
                    fetchSession()
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This is true for any non-empty stored token, whether or not a session has been loaded.
     */
    fun hasToken(): Boolean {
        return localRepository.getToken().isNotEmpty()
    }

    fun getPlanType(): MCPlanType? {
        // Only the first subscription's plan is read. With no session or no subscriptions, the
        // result is null.
        return inMemoryRepository.session?.userData?.subscriptions?.getOrNull(0)?.plan?.planType
    }

    fun getSession(): AuthResult? {
        return inMemoryRepository.session
    }

    fun hasCohort(cohort: String): Boolean {
        val cohorts = inMemoryRepository.session?.userData?.cohorts
        // A missing session or cohort list counts as not in the cohort.
        val hasCohort = cohorts?.contains(cohort) == true
        logger.log("SessionUseCase", "cohorts: $cohorts")
        return hasCohort
    }

    fun isEmailMissing(session: AuthResult?): Boolean {
        // A passed session takes precedence, and null falls back to the held one.
        val authResult = session ?: inMemoryRepository.session
        val missingInfo = authResult?.userData?.missingInfo
        val isEmailMissing = missingInfo?.contains(MCUserNotice.EMAIL) == true
        logger.log("SessionUseCase", "isEmailMissing: $isEmailMissing; $missingInfo")
        return isEmailMissing
    }

    fun isOnboardingCohort(): Boolean {
        // True when the held session has the cohort "ob-history-a" or "team".
        return hasCohort("ob-history-a") || hasCohort("team")
    }

    /**
     * Whether the rating sheet shows the week's calendar (the check-in history preview): for the
     * users of the history cohorts, like the streak and mood check-in rows.
     */
    fun isWeekCalendarEnabled(): Boolean = isOnboardingCohort()

    fun isSubscriptionScreenAlreadyShown(): Boolean {
        // An active subscription counts as shown even if the shown flag was never stored.
        val alreadyShown = hasActiveSubscription() || localRepository.isSubscriptionScreenShownAtLeastOnce()
        logger.log("SessionUseCase", "isSubscriptionScreenAlreadyShown: $alreadyShown")
        return alreadyShown
    }

    fun isUserOnCorrectPlan(upgradeTo: MCUpgradeTo?): Boolean {
        val planType = inMemoryRepository.session?.userData?.subscriptions?.getOrNull(0)?.plan?.planType
        // For example, a BASICS plan with upgradeTo BASICS gives true. BASICS with PLUS or
        // BASICS_OR_PLUS gives false, and PLUS with BASICS_OR_PLUS gives false. A null upgradeTo,
        // no plan, or any other plan type gives false.
        val correctPlan = upgradeTo != null && when (planType) {
            MCPlanType.BASICS -> upgradeTo != MCUpgradeTo.PLUS && upgradeTo != MCUpgradeTo.BASICS_OR_PLUS
            MCPlanType.PLUS -> upgradeTo != MCUpgradeTo.BASICS && upgradeTo != MCUpgradeTo.BASICS_OR_PLUS
            else -> false
        }
        logger.log("SessionUseCase", "isUserOnCorrectPlan - upgradeTo: $upgradeTo; currentPlanType: $planType; correctPlan: $correctPlan")
        return correctPlan
    }

    fun hasActiveSubscription(): Boolean {
        // A missing session or a null hasAccessPass gives false.
        return inMemoryRepository.session?.userData?.hasAccessPass ?: false
    }

    fun fetchSession(): Observable<*> {
        // The fetch always goes to the network, whatever policy the caller passed to
        // constructObservable.
        val cachePolicy = CachePolicy.NETWORK_ONLY
        val repository = remoteRepository as RemoteRepositoryImpl
        val request = ComponentFactory(4)
        return repository.networkManager.query(request, QueryCachePolicy.from(cachePolicy))
            .map(RemoteResponseMapper(repository, 26))
            // A fetched session becomes the in-memory one; a failed fetch leaves that as it was.
            .doOnNext(CallbackWrapper({ result ->
                ((result as MCResult).success as ItemPayload?)?.payload?.let { (inMemoryRepository as SessionRepository).setSession(it as AuthResult) }
            }, 6))
    }
}
