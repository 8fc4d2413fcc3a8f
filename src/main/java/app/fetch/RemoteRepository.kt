/*
 * Implements both repository interfaces over one network manager and one mapper factory. Each
 * suspend method builds a job object from this repository and its own arguments, then invokes it
 * at once, so the job reads whatever dependencies it needs from the public fields here. The
 * Observable methods send a mutation or query through the network manager. They turn each response
 * into an MCResult using the mapper factory's handler for a given data model class. Token and
 * header updates go straight to the network manager that those mutations and queries use.
 */
package app.fetch

import api.handler.DataModelHandlerFactory
import app.image.ClientConfig
import app.data.NetworkManager
import logging.Logger2
import app.store.RemoteRepository2
import app.store.RemoteRepository as RemoteApi
import app.auth.AuthRequest
import app.cache.CachePolicy
import app.graphql.TagCollectionData
import app.graphql.TagFeedData
import com.apollographql.apollo3.api.ApolloResponse
import app.network.execute
import app.result.MCResult
import app.graphql.JoinBundleData
import app.enums.ContentItem
import app.settings.AppSettings
import app.graphql.UpdatePreferencesData
import app.graphql.UpdatePreferencesMutation
import app.input.UserPreferencesInput
import app.interop.InteropUtils
import com.apollographql.apollo3.api.Optional
import app.graphql.UnregisterDeviceData
import app.graphql.RedeemBundleAccessData
import app.request.PayloadBuilder
import app.builder.Builder
import app.graphql.SignupData
import app.graphql.BecomeData
import app.request.ResultBuilder
import app.signup.AnonymousSignUpRequest
import app.signup.AppleSignUpRequest
import app.signup.EmailSignUpRequest
import app.signup.FacebookSignUpRequest
import app.signup.GoogleSignUpRequest
import app.model.notification.NotificationSetting
import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionRequest
import data.model.GraphQLResponse
import data.model.OperationData
import io.reactivex.rxjava3.core.Observable
import network.executeMutation
import app.cache.QueryCachePolicy
import app.factory.TabBadgeRequest
import app.graphql.MobileConfigData
import app.home2.ProductType

/**
 * Holds the shared dependencies the fetch jobs read: network manager, mapper factory and logger.
 */
public class RemoteRepository(
        public val networkManager: NetworkManager,
        public val dataModelMapperFactory: DataModelHandlerFactory,
        public val logger: Logger2,
        public val imageSizeManager: ClientConfig) : RemoteRepository2, RemoteApi {

    /**
     * Each suspend override builds its job with this repository and invokes it in place, and the
     * job's own invoke produces the MCResult. Argument order must therefore follow each job's
     * constructor.
     */
    override suspend fun updateSubscription(productId: String, purchaseToken: String): MCResult =
            QueryPairJob(this, productId, purchaseToken)()

    override suspend fun setSingleFavourite(id: String, favourite: Boolean): MCResult =
            SendFlagAltRequest(this, id, favourite)()

    override suspend fun setBundleFavourite(id: String, favourite: Boolean): MCResult =
            SendFlagRequest(this, id, favourite)()

    override suspend fun fetchByTag(tag: String, cachePolicy: CachePolicy): MCResult =
            FetchByTagRequest(this, tag)()

    /**
     * FetchFilteredRequest takes offset before limit, the reverse of this method's parameter
     * order, so keep the two apart when editing.
     */
    override suspend fun fetchBundle(key: String, limit: Int, offset: Int, cachePolicy: CachePolicy): MCResult =
            FetchFilteredRequest(this, key, offset, limit, cachePolicy)()

    override suspend fun getBundleType(key: String, cachePolicy: CachePolicy): MCResult =
            FetchByKeyRequest(this, key, cachePolicy)()

    override suspend fun fetchByKey(key: String, cachePolicy: CachePolicy): MCResult =
            FetchByKeyAltRequest(this, key, cachePolicy)()

    /**
     * Unlike its siblings, SubmitReportRequest takes the request first and this repository second.
     */
    override suspend fun requestLogin(params: AuthRequest): MCResult = SubmitReportRequest(params, this)()

    /**
     * This class keeps no copy of the token; it lives only in the network manager.
     */
    override fun updateToken(token: String) = networkManager.updateAuthToken(token)

    override suspend fun useFreeDaily(id: String): MCResult = LoadByKeyJob(this, id)()

    /**
     * The cast is unchecked. The list's elements are checked only when the job reads them as
     * QuestionAnswer, so a caller passing other elements fails there with a ClassCastException,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun submitQuestionSheet(id: String, answers: List<*>, cachePolicy: CachePolicy): MCResult =
            SendTagsRequest(this, id, answers as List<QuestionAnswer>)()

    override suspend fun rateSingles(ids: List<String>, limit: Int): MCResult =
            FetchListRequest(this, ids, limit)()

    override suspend fun loadWithFilter(userId: String, setting: NotificationSetting): MCResult =
            LoadWithFilterJob(this, userId, setting)()

    override suspend fun query(request: QuestionRequest, cachePolicy: CachePolicy): MCResult =
            FetchByOwnerRequest(this, request, cachePolicy)()

    /**
     * Not an override, so it is reachable only through this class, not through either interface.
     */
    suspend fun getTodaysQuote(): MCResult = FetchAllRequest(this)()

    /**
     * Shares mutation() with the sign-up, join, logout and preference calls: the builder makes the
     * operation and the data model class picks the handler.
     */
    override fun redeemBundle(code: String): Observable<MCResult> = mutation(PayloadBuilder(code, 3), RedeemBundleAccessData::class.java)

    override fun updateHeaders(headers: Map<String, String>) = networkManager.updateHeaders(headers)

    /** The preferences set in [params] as the server takes them (the others stay as they are): see [preferencesInput]. */
    override fun updateUserPreferences(params: ContentItem): Observable<MCResult> =
            mutation(object : InteropUtils<UpdatePreferencesMutation>() {
                // preferencesInput runs only when build() is called, so it reads params as they
                // are at that moment, not as they were when updateUserPreferences was called.
                override fun build() = UpdatePreferencesMutation(preferencesInput(params))
            }, UpdatePreferencesData::class.java)

    override fun joinBundle(id: String): Observable<MCResult> = mutation(PayloadBuilder(id, 1), JoinBundleData::class.java)

    override fun logout(deviceId: String): Observable<MCResult> = mutation(PayloadBuilder(deviceId, 5), UnregisterDeviceData::class.java)

    /**
     * Unchecked like submitQuestionSheet: the keys must be ProductType and the values Long, or the
     * failure shows up only where TabBadgeRequest reads them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBadges(lastSeenTabBadges: Map<*, *>, cachePolicy: CachePolicy): Observable<MCResult> =
            networkManager.query(TabBadgeRequest(imageSizeManager, lastSeenTabBadges as Map<ProductType, Long>), QueryCachePolicy.from(cachePolicy)).map {
                // Each emitted response is mapped with a MobileConfigData handler, created anew
                // per response because the call sits inside map.
                dataModelMapperFactory.createDataModelHandler(MobileConfigData::class.java).toResult(it as ApolloResponse<OperationData>)
            }

    override fun signUpApple(request: AppleSignUpRequest): Observable<MCResult> = mutation(request, SignupData::class.java)

    override fun signUpEmail(request: EmailSignUpRequest): Observable<MCResult> = mutation(request, SignupData::class.java)

    override fun signUpFacebook(request: FacebookSignUpRequest): Observable<MCResult> = mutation(request, SignupData::class.java)

    override fun signUpGoogle(request: GoogleSignUpRequest): Observable<MCResult> = mutation(request, SignupData::class.java)

    override fun signUpAnonymous(request: AnonymousSignUpRequest): Observable<MCResult> = mutation(request, SignupData::class.java)

    override fun become(request: ResultBuilder): Observable<MCResult> = mutation(request, BecomeData::class.java)

    /** Sends [request]'s mutation and maps its response through the handler for [dataModelType]. */
    @Suppress("UNCHECKED_CAST")
    private fun mutation(request: Builder<*>, dataModelType: Class<*>): Observable<MCResult> =
            executeMutation(networkManager, request).map {
                // The handler is built per emitted response. The cast lets toResult accept a
                // response whose data type the Builder leaves open.
                dataModelMapperFactory.createDataModelHandler(dataModelType).toResult(it as GraphQLResponse<OperationData>)
            }

    /** A TagFeed (or Search) response as an MCResult whose payload is the MCTagFeed. */
    @Suppress("UNCHECKED_CAST")
    fun mapTagFeed(response: ApolloResponse<*>): MCResult =
            dataModelMapperFactory.createDataModelHandler(TagFeedData::class.java).toResult(response as ApolloResponse<OperationData>)

    /** A TagCollection response as an MCResult whose payload is the MCCollection. */
    @Suppress("UNCHECKED_CAST")
    fun mapCollection(response: ApolloResponse<*>): MCResult =
            dataModelMapperFactory.createDataModelHandler(TagCollectionData::class.java).toResult(response as ApolloResponse<OperationData>)
}

/**
 * The preferences [params] holds as the server takes them, each as the app reads it back (a null one is left out): the
 * timezone (its title), by name the experience (settings), gender (state), work stage (meta) and practice time of day
 * (owner, else the onboarding's time of day) and the topics to follow (entries); of onboarding answers ([AppSettings]),
 * also the referrer and the answers its extra answers keep by preference name (gender, work stage, the age range's
 * name, the preferred content types' names joined by commas).
 */
@Suppress("UNCHECKED_CAST")
fun preferencesInput(params: ContentItem): UserPreferencesInput {
    // A safe cast: for any ContentItem that is not AppSettings, onboarding is null and every
    // onboarding-only field below comes out absent.
    val onboarding = params as? AppSettings
    // With no extra answers the map is empty, so each extra lookup gives null rather than
    // throwing; a missing key behaves the same way.
    val extra = onboarding?.extraAnswers.orEmpty()
    // presentIfNotNull leaves a null value absent, so the mutation sends only fields that have a
    // value. Direct fields win over onboarding fallbacks. With state null and extra answers
    // holding gender, gender is sent from the extra answer; with state set, the extra answer is
    // ignored.
    return UserPreferencesInput(
            timezone = Optional.presentIfNotNull(params.title),
            experience = Optional.presentIfNotNull(params.settings?.name),
            gender = Optional.presentIfNotNull(params.state?.name ?: extra["gender"]),
            workStage = Optional.presentIfNotNull(params.meta?.name ?: extra["workStage"]),
            practiceTimeOfDay = Optional.presentIfNotNull((params.owner ?: onboarding?.timeOfDay)?.name),
            followingTags = Optional.presentIfNotNull(params.entries as List<String?>?),
            referrer = Optional.presentIfNotNull(onboarding?.referrer?.name),
            age = Optional.presentIfNotNull(extra["age"]),
            preferredContent = Optional.presentIfNotNull(extra["preferredContent"]),
    )
}
