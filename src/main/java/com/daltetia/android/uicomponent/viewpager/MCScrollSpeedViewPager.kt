/*
 * Extends ViewPager with a method that uses reflection to replace the pager's private scroller
 * with a FixedSpeedScroller. The new scroller keeps the pager's own static interpolator, so only
 * the scroll duration changes.
 */
package com.daltetia.android.uicomponent.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import shared.core.app.ui.viewpager.FixedSpeedScroller

class MCScrollSpeedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val TAG: String
        get() = MCScrollSpeedViewPager::class.java.simpleName

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun setViewpagerScrollSpeed(speed: Int) {
        // Both fields are private to ViewPager, so they must be opened through reflection; a
        // missing field throws NoSuchFieldException to the caller.
        val scroller = ViewPager::class.java.getDeclaredField("mScroller")
        scroller.isAccessible = true
        val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
        interpolator.isAccessible = true

        // sInterpolator is static, so it is read with a null receiver.
        val sInterpolator = interpolator.get(null) as Interpolator
        val customScroller = FixedSpeedScroller(context, sInterpolator)
        customScroller.mDuration = speed
        scroller.set(this, customScroller)
    }
}
