/*
 * Holds the preferences, the topics with followed tags, and the session that
 * PreferencesSessionCombiner joins in mode 0.
 */
package app.usecase.personalinfo

import app.signup.AuthResult
import preferences.UserPreferences
import calvevik.TopicsAndFollowingTags

class PreferencesSnapshot(
  val userPreferences: UserPreferences,
  val topicPreference: TopicsAndFollowingTags,
  val session: AuthResult
)
