/*
 * Turns the result of a single-item fetch for a deep link into a screen that is pushed onto the
 * caller's navigation queue. Articles, whether read straight from the payload or found after
 * mapping to Playback, get a params action; any other mapped item is narrowed to the program
 * matching targetId, given the referrer as subtitle, and gets a playback action. The view hears of
 * success before the queue is opened, while a failed mapping or a stream error reports failure
 * with an error state.
 */
package app.deeplink

import app.article.ArticleParams
import app.model.ItemPayload
import app.model3.Playback
import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import state.ErrorState
import app.deeplink.MCDeepLinkHandler as DeepLinkHandler
import app.deeplink.NavState as DeepLinkData
import app.deeplink.ParamsAction as ProfileFragment
import app.deeplink.PlaybackAction as MediaPlaylistPlayerViewModel
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCSingleType
import java.util.ArrayDeque
import java.util.Queue

class DeepLinkHandler2 internal constructor(
    private val handler: DeepLinkHandler,
    private val params: DeepLinkData,
    deque: ArrayDeque<Any>,
    private val targetId: String?,
    private val referrer: String?
) : BaseObserver<MCResult>() {

    /**
     * This refers to the same deque object the caller passed in, so screens added here land in the
     * caller's deque.
     */
    private val queue: Queue<Any> = deque


    override fun onComplete() {
    }

    @SuppressWarnings("CheckResult")
    override fun onNext(t: MCResult) {
        handler.logger.log("MCDeepLinkHandler", "onNext: single data fetched")
        // The payload is read as MCSingle only to spot articles; a null payload or any other type
        // sends the whole result through the Playback mapper.
        val content = (t.success as ItemPayload?)?.payload as MCSingle?

        if (content?.singleType == MCSingleType.ARTICLE) {
            handler.view?.onDeepLinkProcessed(true, params.type)
            // The web link is only known on this path; the mapped Playback path passes an empty
            // one.
            val articleContent = ArticleParams(content.id, content.webLink, "")
            val articleFragment = ProfileFragment(articleContent)
            queue.add(articleFragment)
            handler.view?.openNextFragmentOfQueue(queue)
        } else {
            val itemTransformer = handler.uiModelMapperFactory.create(
                null,
                Playback::class.java
            )
            val parsed = itemTransformer.fromDomain(t)
            val contentItem = parsed.data as Playback?
            if (contentItem != null) {
                // A mapped item can still be an article by its singleType string, and then it
                // opens as an article with only its id.
                if (MCSingleType.from(contentItem.singleType) == MCSingleType.ARTICLE) {
                    handler.view?.onDeepLinkProcessed(true, params.type)
                    val articleContent = ArticleParams(contentItem.singleId, "", "")
                    val articleFragment = ProfileFragment(articleContent)
                    queue.add(articleFragment)
                } else {
                    // reconstruct content
                    val targetId = targetId
                    if (!targetId.isNullOrEmpty()) {
                        // For example, targetId "p2" with variants p1, p2, p2 keeps just the first
                        // p2; no match leaves every variant.
                        val matchingProgram = contentItem.variants.firstOrNull { it.programId == targetId }

                        // Only narrow the content to the first matching program if one was found
                        if (matchingProgram != null) {
                            contentItem.variants = listOf(matchingProgram)
                        }
                    }
                    // The referrer overwrites the subtitle even when it is null.
                    contentItem.metadata.subtitle = referrer

                    handler.view?.onDeepLinkProcessed(true, params.type)
                    val videoFragment = MediaPlaylistPlayerViewModel(contentItem)
                    queue.add(videoFragment)
                }
                // This runs for both the article and the playback outcome of the mapped item.
                handler.view?.openNextFragmentOfQueue(queue)
            } else {
                // Null mapped data counts as a failure, and its error message may itself be null.
                handler.view?.onDeepLinkProcessed(false, params.type)
                handler.view?.onDeepLinkProcessingError(ErrorState(parsed.error?.message), params.type)

            }
        }
    }

    /**
     * onComplete does nothing, so only onNext and onError report to the view.
     */
    override fun onError(e: Throwable) {

        handler.logger.log("MCDeepLinkHandler", "onError: single data fetch error received")
        handler.view?.onDeepLinkProcessed(false, params.type)
        handler.view?.onDeepLinkProcessingError(ErrorState(e.message), params.type)

    }


}
