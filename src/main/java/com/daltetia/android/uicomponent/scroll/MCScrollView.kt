/*
 * A NestedScrollView whose scrolling can be switched off with setScrollingEnabled while its
 * children still get touches.
 */
package com.daltetia.android.uicomponent.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MCScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, returning false leaves the gesture with the child views instead of taking
        // it for scrolling.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Only ACTION_DOWN is refused when disabled, and every other action still reaches the
            // scroll handling.
            MotionEvent.ACTION_DOWN -> scrollingEnabled && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
