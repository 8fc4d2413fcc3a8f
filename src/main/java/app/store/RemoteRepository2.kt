package app.store

import app.auth.AuthRequest
import app.cache.CachePolicy
import app.model.notification.NotificationSetting
import app.onboarding2.QuestionRequest
import app.result.MCResult

/**
 * The app's server as the coroutine use cases call it: each call sends one GraphQL operation and
 * answers its mapped MCResult ([app.fetch.RemoteRepository] does the work).
 */
interface RemoteRepository2 {
    /**
     * Tells the server of the Play purchase [purchaseToken] of [productId]; answers the subscription
     * the server then holds for the user, or the server's error.
     */
    suspend fun updateSubscription(productId: String, purchaseToken: String): MCResult

    /** Marks the single [id] as a favourite of the user or not; answers whether it now is one. */
    suspend fun setSingleFavourite(id: String, favourite: Boolean): MCResult

    /** Marks the bundle [id] as a favourite of the user or not; answers whether it now is one. */
    suspend fun setBundleFavourite(id: String, favourite: Boolean): MCResult

    /** The user's notification settings, read by the user id [tag] from the network whatever [cachePolicy] says. */
    suspend fun fetchByTag(tag: String, cachePolicy: CachePolicy): MCResult

    /** The bundle [key] with the first [limit] items of its collections from [offset], read as [cachePolicy] says. */
    suspend fun fetchBundle(key: String, limit: Int, offset: Int, cachePolicy: CachePolicy): MCResult

    /** The type of the bundle [key] (playlist, podcast, challenge...), read as [cachePolicy] says. */
    suspend fun getBundleType(key: String, cachePolicy: CachePolicy): MCResult

    /** The course session [key] with its activities, read as [cachePolicy] says. */
    suspend fun fetchByKey(key: String, cachePolicy: CachePolicy): MCResult

    /** Logs in with [params]; answers the session (token, strategy, user) or the server's error. */
    suspend fun requestLogin(params: AuthRequest): MCResult

    /** Spends one of the user's free dailies on the daily [id]; answers the access limits left. */
    suspend fun useFreeDaily(id: String): MCResult

    /** Sends the [answers] (app.onboarding2.QuestionAnswer) to the question sheet [id]; answers the deeplink and next question. */
    suspend fun submitQuestionSheet(id: String, answers: List<*>, cachePolicy: CachePolicy): MCResult

    /** Rates the singles [ids] with [limit] stars. */
    suspend fun rateSingles(ids: List<String>, limit: Int): MCResult

    /** Saves [setting] as the notification setting of the user [userId]. */
    suspend fun loadWithFilter(userId: String, setting: NotificationSetting): MCResult

    /** The question sheets [request] names, read as [cachePolicy] says. */
    suspend fun query(request: QuestionRequest, cachePolicy: CachePolicy): MCResult
}
