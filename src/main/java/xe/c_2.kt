package xe

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Stands for Material's clear-text end icon: [i] the field, [q] shows the icon only while it has text. */
class c_2(@JvmField val i: EditText?, private val layout: TextInputLayout) {
    fun q() {
        layout.isEndIconVisible = !i?.text.isNullOrEmpty()
    }
}
