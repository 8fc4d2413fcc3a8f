package com.google.android.material.datepicker

import android.view.View
import com.bumptech.glide.d_2 as Keyboard
import io.intercom.android.sdk.utilities.KeyboardUtils

/**
 * Focus listener of a text field; [kind] names the screen ([owner]) that set it: 3 is the search
 * screen's search field, which shows the keyboard while it has focus and hides it when it loses it.
 */
class d_2(val owner: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            3 -> if (hasFocus) Keyboard.c1(view) else KeyboardUtils.hideKeyboard(view)
        }
    }
}
