package app.model.notification

import app.enums.DataItem as DaysOfWeek
import java.util.Date

/**
 * A representation of a single detail of a user's notification preferences.
 */
data class NotificationSetting(
  val id: NotificationType?,
  val enabled: Boolean,
  val time: Date?,
  val delivery: List<NotificationDelivery?>,
  val daysOfWeek: List<DaysOfWeek?>
) {
  /**
   * Replaces the data-class default so the text reads MCNotificationSetting; null list entries
   * print as "null".
   */
  override fun toString(): String {
    return "MCNotificationSetting(id=$id, enabled=$enabled, time=$time, delivery=$delivery, daysOfWeek=$daysOfWeek)"
  }
}
