package app.input

import android.view.View

/** A text field shown in [view]; the keyboard is asked for through the view's context. */
open class TextFieldView(@JvmField val view: View)
