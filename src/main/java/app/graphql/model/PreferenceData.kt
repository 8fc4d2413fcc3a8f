/*
 * Holds preference settings as one immutable value. timezone and the three opt-in flags are
 * required, and every other field may be null, including the untyped practiceTime, reminderTime
 * and reminderDays.
 */
package app.graphql.model

import app.input.Experience
import app.input.Gender
import app.input.MixedResultType
import app.input.PracticeTimeOfDay
import app.input.Referrer
import app.input.WorkStage

data class PreferenceData(
  val timezone: String,
  val practiceTimeOfDay: PracticeTimeOfDay?,
  val practiceTime: Any?,
  val reminderTime: Any?,
  val reminderDays: List<Any>?,
  val followingTags: List<FollowingTag>?,
  val experience: Experience?,
  val newsletterOptIn: Boolean,
  val newContentOptIn: Boolean,
  val dailyReminderOptIn: Boolean,
  val preferredContent: List<MixedResultType>?,
  val gender: Gender?,
  val age: Age?,
  val workStage: WorkStage?,
  val referrer: Referrer?,
)
