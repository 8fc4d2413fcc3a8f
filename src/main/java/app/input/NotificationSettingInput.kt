package app.input

import data.model.d0_2

/**
 * No field has a default, so all must be passed; days entries may be null.
 */
data class NotificationSettingInput(
  val enabled: d0_2<Boolean?>,
  val time: d0_2<String?>,
  val delivery: d0_2<List<NotificationChannel?>?>,
  val days: d0_2<List<DayOfWeek?>>
)
