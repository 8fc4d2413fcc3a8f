package app.store

import app.cache.CachePolicy
import app.signup.AnonymousSignUpRequest
import app.request.ResultBuilder
import app.signup.AppleSignUpRequest
import app.signup.EmailSignUpRequest
import app.signup.FacebookSignUpRequest
import app.signup.GoogleSignUpRequest
import app.result.MCResult
import app.enums.ContentItem
import io.reactivex.rxjava3.core.Observable

/**
 * The app's server as the Rx use cases call it, and the auth state its calls carry
 * ([app.fetch.RemoteRepository] does the work).
 */
interface RemoteRepository {
    /** Signs later requests in with [token]. */
    fun updateToken(token: String)

    /** Redeems free access to the bundle [code]; answers the user's access to it or the server's error. */
    fun redeemBundle(code: String): Observable<MCResult>

    /** Joins the user to the bundle [id]; answers the user's data for that bundle or the server's error. */
    fun joinBundle(id: String): Observable<MCResult>

    /** Unregisters the device [deviceId] from the signed-in user (on logout); answers when it was removed. */
    fun logout(deviceId: String): Observable<MCResult>

    /**
     * The app's mobile config for the tab times the user last saw ([lastSeenTabBadges], by tab):
     * answers a HomeData (home images, the profile's button, the badge count) or the server's error.
     */
    fun getBadges(lastSeenTabBadges: Map<*, *>, cachePolicy: CachePolicy): Observable<MCResult>
    /** Signs up with an Apple account; answers the new session (an AuthResult payload) or the server's error. */
    fun signUpApple(request: AppleSignUpRequest): Observable<MCResult>

    /** Signs up with an e-mail address; answers the new session or the server's error. */
    fun signUpEmail(request: EmailSignUpRequest): Observable<MCResult>

    /** Signs up with a Facebook account; answers the new session or the server's error. */
    fun signUpFacebook(request: FacebookSignUpRequest): Observable<MCResult>

    /** Signs up with a Google account; answers the new session or the server's error. */
    fun signUpGoogle(request: GoogleSignUpRequest): Observable<MCResult>

    /** Signs up a guest on this device (no account); answers the new session or the server's error. */
    fun signUpAnonymous(request: AnonymousSignUpRequest): Observable<MCResult>

    /** Turns the signed-in guest into an account of [request]'s sign-up method; answers its session or the server's error. */
    fun become(request: ResultBuilder): Observable<MCResult>

    /** Sends every later request with [headers] as well (replacing those of the same name). */
    fun updateHeaders(headers: Map<String, String>)

    /** Saves the user's preferences [params] on the server; answers the timezone it keeps or the server's error. */
    fun updateUserPreferences(params: ContentItem): Observable<MCResult>
}
