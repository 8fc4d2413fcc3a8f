package app.input

import com.apollographql.apollo3.api.Optional

/**
 * All nineteen fields default to Optional.Absent, so any subset can be set by name. reminderDays is a single
 * Int, unlike the list fields such as followingTags.
 */
data class UserPreferencesInput(
  val timezone: Optional<String?> = Optional.Absent,
  val practiceTimeOfDay: Optional<String?> = Optional.Absent,
  val practiceTime: Optional<String?> = Optional.Absent,
  val reminderTime: Optional<String?> = Optional.Absent,
  val reminderDays: Optional<Int?> = Optional.Absent,
  val dailyReminderOptIn: Optional<Boolean?> = Optional.Absent,
  val gender: Optional<String?> = Optional.Absent,
  val age: Optional<String?> = Optional.Absent,
  val workStage: Optional<String?> = Optional.Absent,
  val primaryTopic: Optional<String?> = Optional.Absent,
  val experience: Optional<String?> = Optional.Absent,
  val followingTags: Optional<List<String?>?> = Optional.Absent,
  val preferredContent: Optional<String?> = Optional.Absent,
  val practiceGoal: Optional<String?> = Optional.Absent,
  val newsletterOptIn: Optional<Boolean?> = Optional.Absent,
  val newContentOptIn: Optional<Boolean?> = Optional.Absent,
  val goals: Optional<List<String?>?> = Optional.Absent,
  val preferredDailyProducers: Optional<List<String?>?> = Optional.Absent,
  val referrer: Optional<String?> = Optional.Absent
)
