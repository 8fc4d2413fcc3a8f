/*
 * Optional notification settings; unlike delivery, days, when present, must be a non-null list.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class NotificationSettingInput(
  val enabled: Optional<Boolean?>,
  val time: Optional<String?>,
  val delivery: Optional<List<NotificationChannel?>?>,
  val days: Optional<List<DayOfWeek?>>
)
