package spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Text helpers for the landing page's "already have an account" line. */
object SpanUtils {
    /** [text] as a spannable; [clickableText] is added after a space when the text does not hold it. */
    fun createSpannable(text: String, clickableText: String) =
        SpannableString(if (text.contains(clickableText)) text else "$text $clickableText")

    /** Sets [boldText] bold where it first stands in [spannable] (nothing when it is not there). */
    fun setBold(spannable: SpannableString, boldText: String) {
        val start = spannable.indexOf(boldText)
        if (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
