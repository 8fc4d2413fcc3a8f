package calvevik

import com.daltetia.android.domain.usecase.common.MCTopic as Topic

/**
 * Success payload built from the topics and the user's followingTags.
 */
class TopicsAndFollowingTags(val topics: List<Topic>, val followingTags: List<String>) {
    /** The titles of the topics the user follows, as the profile mapper reads them (the current focus). */
    val history: List<Any> get() = topics.filter { it.id in followingTags }.map { it.title }
}
