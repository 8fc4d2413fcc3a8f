/*
 * Keeps a view with its window; insetsController is null when window is null.
 */
package app.window

import android.view.View
import android.view.Window
import insets.InsetsController

class ViewWindowHolder(val view: View, private val window: Window?) : WindowHolderSource {

    val insetsController = window?.let { InsetsController(view, it) }
}
