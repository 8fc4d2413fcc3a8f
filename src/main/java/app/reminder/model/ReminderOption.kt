package app.reminder.model

/** A reminder choice the reminder screen offers: its label and the time of day it reminds at. */
class ReminderOption(val label: String, val hour: Int, val minute: Int)
