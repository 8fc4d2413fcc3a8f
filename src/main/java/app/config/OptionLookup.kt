package app.config

import app.onboarding2.QuestionOption
import app.onboarding2.QuestionScreen
import com.daltetia.android.uicomponent.seekbar.RangeSeekBarView
import kotlin.jvm.internal.Ref

/**
 * Listens to a scale question's seek bar and keeps in [selected] the option the scale points at:
 * the options are spread evenly over the scale, the first at 0 and the last at its maximum.
 */
class OptionLookup(
    private val screen: QuestionScreen,
    private val selected: Ref.ObjectRef<Any?>
) : RangeSeekBarView.OnRangeSeekBarViewChangeListener {

    override fun onValueChanged(view: RangeSeekBarView, value: Int) {
        val options = screen.groupedOptions.filterIsInstance<QuestionOption>()
        if (options.isEmpty()) return
        val index = Math.round(value.toFloat() / view.max * (options.size - 1))
        selected.element = options[index.coerceIn(0, options.size - 1)]
    }
}
