package com.daltetia.android.uicomponent.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical scale: a rounded track in [baseColor] filled with [fillColor] from the bottom up to the
 * value the user drags it to. The value runs from 0 (bottom) to [max] (top); the listener is told of
 * every change the user makes.
 */
class RangeSeekBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Told when the user moves the scale, with the new value. */
    fun interface OnRangeSeekBarViewChangeListener {
        fun onValueChanged(view: RangeSeekBarView, value: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnRangeSeekBarViewChangeListener? = null

    var max: Int = 100

    var value: Int = 0
        private set

    var fillColor: Int = Color.BLUE
        set(color) {
            field = color
            invalidate()
        }

    var baseColor: Int = Color.LTGRAY
        set(color) {
            field = color
            invalidate()
        }

    fun setOnRangeSeekBarViewChangeListener(listener: OnRangeSeekBarViewChangeListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = width / 2f
        paint.color = baseColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        val top = height - height * value / max.toFloat()
        paint.color = fillColor
        canvas.drawRoundRect(0f, top, width.toFloat(), height.toFloat(), radius, radius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val fraction = ((height - event.y) / height).coerceIn(0f, 1f)
                val newValue = Math.round(fraction * max)
                if (newValue != value) {
                    value = newValue
                    invalidate()
                    listener?.onValueChanged(this, value)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
