package app.port.feature

import android.view.View
import com.daltetia.android.uicomponent.radio.MCSleepTimerDurationRadio

/**
 * Predicate that keeps only MCSleepTimerDurationRadio views, used by selectRadio before its cast.
 */
internal val SleepTimerRadioFilter: (View) -> Boolean = { it: View -> it is MCSleepTimerDurationRadio }
