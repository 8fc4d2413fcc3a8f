package app.input

import android.view.View

/** The [view] that hosts text input and gets the input connection. */
open class InputHostView(@JvmField val view: View)
