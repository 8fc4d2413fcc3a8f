/*
 * Forwards each scroll change to the fragment's updateToolbar with the new vertical offset and the
 * Measured theme given at construction.
 */
package app.profile

import android.view.View
import app.contract.Measured

class ScrollThemeListener(
    val fragment: ProfileFragment,
    val viewTheme: Measured
) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.updateToolbar(scrollY, viewTheme)
    }
}
