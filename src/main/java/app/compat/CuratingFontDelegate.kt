package app.compat

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.airbnb.lottie.FontAssetDelegate

/**
 * The fonts of the curating screen's quote animation: each font family the animation names, in
 * its regular style, from the system (the app bundles no font assets). [fragment] is the curating screen.
 */
class CuratingFontDelegate(val fragment: Fragment) : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String): Typeface = Typeface.create(fontFamily, Typeface.NORMAL)
}
