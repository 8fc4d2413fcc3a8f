/*
 * Merges two MCResults into one, chosen by mode. Mode 0 joins a preferences-and-topics Pair with
 * an AuthResult into a PreferencesSnapshot. Any other mode joins UserPreferences with
 * TopicsAndFollowingTags into a Pair.
 */
package app.usecase.personalinfo

import app.model.ItemPayload
import app.result.MCError
import app.result.MCResult
import app.signup.AuthResult
import preferences.UserPreferences
import calvevik.TopicsAndFollowingTags

class PreferencesSessionCombiner(val mode: Int) : (MCResult, MCResult) -> MCResult {
  override fun invoke(t1: MCResult, t2: MCResult): MCResult {
    return when (mode) {
      0 -> {

        // A payload of the wrong type throws ClassCastException. A null success or payload yields
        // null and leads to the error branch.
        val pair = (t1.success as ItemPayload?)?.payload as Pair<UserPreferences, TopicsAndFollowingTags>?
        val sessionResult = (t2.success as ItemPayload?)?.payload as AuthResult?
        if (pair != null && sessionResult != null) {
          val (prefData, topicsData) = pair
          MCResult(success = ItemPayload(PreferencesSnapshot(prefData, topicsData, sessionResult), null))
        } else {
          // Both inputs' error messages go into the text, and "null" is shown where an input had
          // no error.
          MCResult(error = MCError("Pref Pair error: ${t1.error?.message}; Session error: ${t2.error?.message}"))
        }
      }
      else -> {
        val prefData = (t1.success as ItemPayload?)?.payload as UserPreferences?
        val topicsData = (t2.success as ItemPayload?)?.payload as TopicsAndFollowingTags?
        if (prefData != null && topicsData != null) {
          MCResult(success = ItemPayload(prefData to topicsData, null))
        } else {
          MCResult(error = MCError("Pref error: ${t1.error?.message}; Topics error: ${t2.error?.message}"))
        }
      }
    }

  }

  companion object {
    val COMBINE_PREFERENCES_PAIR = PreferencesSessionCombiner(0)
    val COMBINE_TOPICS_PAIR = PreferencesSessionCombiner(1)
  }
}
