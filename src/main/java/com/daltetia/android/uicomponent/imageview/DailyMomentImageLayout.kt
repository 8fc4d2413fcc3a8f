/*
 * Overlay image card variant supplying moment width and height dimension ids and the large lock
 * drawable, which the base init sets on its shareIcon view.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout as BaseImageLayout
import com.daltetia.android.R

class DailyMomentImageLayout(context: Context, attr: AttributeSet?) : BaseImageLayout(context, attr) {

    override val layoutWidth: Int
        get() = R.dimen.width_moment_image
    override val layoutHeight: Int
        get() = R.dimen.height_moment_image

    override val lockIcon: Int
        get() = R.drawable.ic_lock_large
}
