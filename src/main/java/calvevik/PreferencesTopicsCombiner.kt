/*
 * Merges a preferences result and a topics result into one MCResult that holds
 * TopicsAndFollowingTags, or into a single error that names both sides.
 */
package calvevik

import app.result.MCError
import app.result.MCResult
import app.model.ItemPayload
import preferences.UserPreferences
import com.daltetia.android.domain.usecase.common.MCTopic as Topic

class PreferencesTopicsCombiner : (MCResult, MCResult) -> MCResult {
    override fun invoke(preferences: MCResult, topics: MCResult): MCResult {
        // A success that is not an ItemPayload, or whose payload has another type, throws
        // ClassCastException here.
        val preferencesResult = (preferences.success as ItemPayload?)?.payload as UserPreferences?
        val topicsResult = (topics.success as ItemPayload?)?.payload as List<Topic>?
        val preferencesError = preferences.error
        val topicsError = topics.error

        // Success needs both payloads. Otherwise both messages are joined, and a side without an
        // error prints as null, for example "Pref error: null; Topics error: timeout".
        return if (preferencesResult != null && topicsResult != null) {
            MCResult(
                success = ItemPayload(
                    TopicsAndFollowingTags(
                        topics = topicsResult,
                        followingTags = preferencesResult.followingTags
                    ), null
                )
            )
        } else {
            MCResult(
                error = MCError(
                    "Pref error: " +
                            "${preferencesError?.message}; " +
                            "Topics error: " +
                        topicsError?.message
                )
            )
        }
    }
}
