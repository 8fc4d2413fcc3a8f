/*
 * Holds one notification setting; every field is nullable, and time, delivery and days are
 * untyped.
 */
package app.graphql.model

import app.input.NotificationId

data class NotificationSettingData(
  val notificationId: NotificationId?,
  val enabled: Boolean?,
  val time: Any?,
  val delivery: List<Any?>?,
  val days: List<Any?>?,
)
