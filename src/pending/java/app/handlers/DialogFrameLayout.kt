/*
 * Content frame for a window delegate: the delegate gets key events first, and panel 0 closes when
 * a touch begins well outside the view's bounds.
 */
package app.handlers

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.ContentFrameLayout
import app.ui.ThemedContext

class DialogFrameLayout : ContentFrameLayout {

    @JvmField
    val windowDelegate: AppWindowDelegate

    constructor(appDelegate: AppWindowDelegate, context: ThemedContext) : super(context, null) {
        this.windowDelegate = appDelegate
    }

    /**
     * Normal view dispatch runs only when handleKeyEvent returns false.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        return (this.windowDelegate.handleKeyEvent(keyEvent)) || super.dispatchKeyEvent(keyEvent)
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == 0) {
            val x: Int = motionEvent.x.toInt()
            val y: Int = motionEvent.y.toInt()
            // Touches up to 5 pixels past any edge still count as inside. For a view 100 wide, x =
            // -5 and x = 105 stay inside, while x = 106 closes the panel.
            val scaleSlop: Int = -5
            // A touch down outside the frame closes the panel
            if (x < scaleSlop || y < scaleSlop || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                val appDelegate: AppWindowDelegate = this.windowDelegate
                appDelegate.closePanel(appDelegate.getPanel(0), true)
                // Returning true intercepts the gesture, so child views never receive it.
                return true
            }
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    override fun setBackgroundResource(i: Int) {
        setBackgroundDrawable(kotlin.jvm.internal.p_2.r(this.getContext(), i))
    }
}
