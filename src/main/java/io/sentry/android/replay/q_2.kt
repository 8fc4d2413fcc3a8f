package io.sentry.android.replay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

/**
 * The drawing tools of Sentry's ScreenshotRecorder that the masking callback uses (the library keeps them private):
 * [V] the masking paint, [W] a one-pixel bitmap and [X] its canvas (to read a region's dominant colour), [Y] the
 * matrix that scales view coordinates to the screenshot by the [config]'s scale factors.
 */
class q_2(config: ScreenshotRecorderConfig) {
    @JvmField val V = Paint()
    @JvmField val W: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    @JvmField val X = Canvas(W)
    @JvmField val Y = Matrix().apply { preScale(config.scaleFactorX, config.scaleFactorY) }
}
