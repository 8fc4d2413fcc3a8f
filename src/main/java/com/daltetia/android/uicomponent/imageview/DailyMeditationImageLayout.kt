/*
 * Overlay image card variant that supplies meditation width and height dimension ids and the small
 * lock drawable, which the base class places on its shareIcon view while initialising.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout as BaseImageLayout
import com.daltetia.android.R

class DailyMeditationImageLayout(context: Context, attr: AttributeSet?) : BaseImageLayout(context, attr) {

    override val layoutWidth: Int
        get() = R.dimen.width_meditation_image
    override val layoutHeight: Int
        get() = R.dimen.height_meditation_image

    override val lockIcon: Int
        get() = R.drawable.ic_lock_small
}
