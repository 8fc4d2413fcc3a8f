package xe

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Stands for Material's password-toggle end icon: [f] the field, [q] refreshes the icon's checked state. */
class u_2(@JvmField val f: EditText, private val layout: TextInputLayout) {
    fun q() {
        layout.refreshEndIconDrawableState()
    }
}
