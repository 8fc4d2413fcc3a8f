package app.text

import android.text.Layout
import app.textlayout.TextLayoutHolder

/** What a text layout was made from: [intrinsics] is the layout measured for the text's intrinsic size (its paint). */
class TextLayoutInput(@JvmField val intrinsics: Layout, @JvmField val textLayout: TextLayoutHolder)
