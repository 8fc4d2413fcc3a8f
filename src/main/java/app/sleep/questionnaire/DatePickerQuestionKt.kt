@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sleep.questionnaire

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import io.intercom.android.sdk.survey.ui.models.Answer
import java.util.Calendar
import java.util.TimeZone

/**
 * The positive button of a survey question's time picker (Intercom's date/time question): the
 * picked local time, in UTC, answers the question. The library keeps this step private, so it is
 * done here with the picker's and the answer's public members.
 */
internal object DatePickerQuestionKt {

    @JvmStatic
    fun b(picker: MaterialTimePicker, answer: Answer, onAnswer: (Answer) -> Unit, view: View) {
        val local = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, picker.hour)
            set(Calendar.MINUTE, picker.minute)
        }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = local.timeInMillis }
        val hours = utc.get(Calendar.HOUR_OF_DAY)
        val minutes = utc.get(Calendar.MINUTE)
        // A date already picked is kept; with none, the answer carries the time alone.
        onAnswer(
            if (answer is Answer.DateTimeAnswer) answer.copy(hours = hours, minutes = minutes)
            else Answer.DateTimeAnswer(-1L, hours, minutes)
        )
    }
}
