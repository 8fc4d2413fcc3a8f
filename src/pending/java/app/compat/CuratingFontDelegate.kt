package app.compat

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

/**
 * The fonts of the curating screen's quote animation: each font family the animation names, in
 * its regular style, from the system (the app bundles no font assets).
 */
class CuratingFontDelegate(val fragment: CuratingFragment) : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String): Typeface = Typeface.create(fontFamily, Typeface.NORMAL)
}
