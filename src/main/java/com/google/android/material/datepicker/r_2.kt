package com.google.android.material.datepicker

import android.view.View
import com.google.android.material.R
import com.google.android.material.internal.CheckableImageButton

/**
 * Stands for MaterialDatePicker's header (private there): [n0] the confirm button, [l0] the
 * calendar/text input toggle, [a0] the input mode (0 calendar, 1 text), [j] the date selector;
 * [n] shows the picker for the current mode through [showPicker].
 */
class r_2(
    @JvmField val n0: View,
    @JvmField val l0: CheckableImageButton,
    private val selector: DateSelector<*>,
    private val showPicker: (Int) -> Unit
) {
    @JvmField var a0: Int = 0

    fun j(): DateSelector<*> = selector

    /** The toggle tells what it switches to: text input while checked-off, calendar while checked. */
    fun p(toggle: CheckableImageButton) {
        toggle.contentDescription = toggle.context.getString(
            if (toggle.isChecked) R.string.mtrl_picker_toggle_to_calendar_input_mode
            else R.string.mtrl_picker_toggle_to_text_input_mode
        )
    }

    fun n() {
        showPicker(a0)
    }
}
