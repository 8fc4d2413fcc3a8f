package app.textlayout

import android.text.Layout

/** Answers line and paragraph questions about one platform [layout]. */
class TextLayoutWrapper(@JvmField val layout: Layout) {
    val lineCount: Int get() = layout.lineCount

    fun lineForOffset(offset: Int): Int = layout.getLineForOffset(offset)
}
