package app.textlayout

import android.text.Layout

/** Holds the platform [layout] made for a text. */
open class TextLayoutHolder(@JvmField val layout: Layout)
