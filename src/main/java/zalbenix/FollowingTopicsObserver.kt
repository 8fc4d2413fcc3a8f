package zalbenix

import app.items2.UIOBTopicItem
import app.model.ItemPayload
import app.result.MCResult
import calvevik.TopicsAndFollowingTags
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Receives the topics with the tags the user follows (FetchCalveVikUseCase) and hands the topic
 * preference screen its tiles: each topic becomes a tile, selected when the user follows its tag
 * (one tag is used up per topic). The followed tags no topic uses go to [onPinnedTags] first, so
 * that saving keeps them; the tiles then go to [onTopics]. Results without the pair (either fetch
 * failed) bring no tiles.
 */
class FollowingTopicsObserver(
    private val onPinnedTags: (List<String>) -> Unit,
    private val onTopics: (List<UIOBTopicItem>) -> Unit
) : DisposableObserver<MCResult>() {

    override fun onNext(result: MCResult) {
        val following = (result.success as ItemPayload?)?.payload as TopicsAndFollowingTags? ?: return
        val nonTopicTags = following.followingTags.toMutableList()
        val topics = following.topics.mapIndexed { index, topic ->
            UIOBTopicItem(
                topic.id,
                topic.title,
                topic.color,
                topic.subTitle,
                topic.halfWidthCardImage.url,
                nonTopicTags.remove(topic.id),
                topic.inlineTitle,
                topic.deepLink,
                CollectionMetadata("", "", 0, index)
            )
        }
        onPinnedTags(nonTopicTags)
        onTopics(topics)
    }

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
