package app.imageload

import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.d_2

/**
 * Opens the soft keyboard for [view] once its window gets focus (a field focused before its
 * window had it), then stops listening.
 */
class WindowFocusListener(private val view: View) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            d_2.c1(view)
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
