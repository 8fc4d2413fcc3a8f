package app.input

import data.model.b0_2
import data.model.d0_2

/**
 * All nineteen fields default to b0_2, so any subset can be set by name. reminderDays is a single
 * Int, unlike the list fields such as followingTags.
 */
data class UserPreferencesInput(
  val timezone: d0_2<String?> = b0_2,
  val practiceTimeOfDay: d0_2<String?> = b0_2,
  val practiceTime: d0_2<String?> = b0_2,
  val reminderTime: d0_2<String?> = b0_2,
  val reminderDays: d0_2<Int?> = b0_2,
  val dailyReminderOptIn: d0_2<Boolean?> = b0_2,
  val gender: d0_2<String?> = b0_2,
  val age: d0_2<String?> = b0_2,
  val workStage: d0_2<String?> = b0_2,
  val primaryTopic: d0_2<String?> = b0_2,
  val experience: d0_2<String?> = b0_2,
  val followingTags: d0_2<List<String?>?> = b0_2,
  val preferredContent: d0_2<String?> = b0_2,
  val practiceGoal: d0_2<String?> = b0_2,
  val newsletterOptIn: d0_2<Boolean?> = b0_2,
  val newContentOptIn: d0_2<Boolean?> = b0_2,
  val goals: d0_2<List<String?>?> = b0_2,
  val preferredDailyProducers: d0_2<List<String?>?> = b0_2,
  val referrer: d0_2<String?> = b0_2
)
