package app.reminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0
import app.reminder.model.ReminderOption

/**
 * The reminder screen's model: the option the user picked ([selectedOption], null for none) and
 * its observable copy for the screen ([selectedOptionData]); MultiCaseCallback case 26 sets both.
 */
class ReminderViewModel : ViewModel() {
    var selectedOption: ReminderOption? = null
    val selectedOptionData = o0<ReminderOption?>()
}
