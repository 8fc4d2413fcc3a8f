/*
 * Derives pixel, dp and inch sizes of the display once, in init, from a DisplayMetrics snapshot.
 * Init also copies the tablet flag, the large-screen flag and the column count into companion
 * statics, so other code can read them without an instance. contentWidth and maxWidth are
 * recomputed on every read from the stored sizes and isTablet().
 */
package ui.display

import android.util.DisplayMetrics
import display.DisplayInfo
import app.math.roundHalfEven
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class DeviceScreen(displayMetrics: DisplayMetrics) : DisplayInfo {
    override val density: Float
    override val widthPixels: Int
    override val heightPixels: Int
    override val heightDp: Int
    override val widthDp: Int
    override val diagonalInches: Double
    override val screenSizeText: String?
    override val dpSizeText: String?
    override val isShortScreen: Boolean
    private val contentWidthDp: Float
    val maxDialogWidthPx: Float

    init {
        density = displayMetrics.density
        // Despite the dp name, this holds 600 dp in pixels: 1200 at density 2.
        contentWidthDp = 600 * density
        maxDialogWidthPx = 550 * density
        widthPixels = displayMetrics.widthPixels
        heightPixels = displayMetrics.heightPixels
        heightDp = (heightPixels / density).toInt()
        widthDp = (widthPixels / density).toInt()
        // Uses the physical dpi per axis, so the inch sizes are independent of the dp density
        // bucket.
        val widthInches = widthPixels / displayMetrics.xdpi.toDouble()
        val heightInches = heightPixels / displayMetrics.ydpi.toDouble()
        diagonalInches = roundHalfEven(1, sqrt(widthInches.pow(2.0) + heightInches.pow(2.0)))
        screenSizeText = "${widthPixels}x${heightPixels}"
        dpSizeText = "${widthDp}x$heightDp"
        isShortScreen = heightDp < 730
        // This assigns the companion field. It must come after diagonalInches is set, because
        // isTablet() reads it.
        isTablet = isTablet()
        isLargeScreen = widthDp >= 1000
        // The right side resolves to the instance getter, since instance members take precedence
        // over companion ones.
        DeviceScreen.columnCount = columnCount
    }

    /** The content width is constrained on tablet devices only.  */
    override val contentWidth: Int
        get() = if (isTablet()) (widthPixels / 2) else widthPixels

    override val maxWidth: Int
        get() {
            var maxWidth: Int = widthPixels
            if (isTablet()) {
                // Example at density 2 with 1280x800 dp: the tablet-landscape branch gives
                // min(0.425*2560, 1100) = 1088. For 800x1280 dp, heightDp is over 850, so the
                // portrait branch gives min(0.75*1600, 1200) = 1200.
                if (heightDp <= 850 && heightDp <= widthDp) {
                    // Tablet landscape
                    maxWidth = min(0.425 * widthPixels, maxDialogWidthPx.toDouble()).toInt()
                } else {
                    // Tablet portrait
                    maxWidth = min(0.75 * widthPixels, contentWidthDp.toDouble()).toInt()
                }
            }

            return maxWidth
        }

    /**
     * Example: 392 dp wide gives 2 columns, 600 dp gives 4 and 1000 dp gives 5.
     */
    override val columnCount: Int
        get() =
            if (580 <= widthDp && widthDp < 1000) {
                4
            } else if (widthDp >= 1000) {
                5
            } else {
                2
            }

    override fun isTablet(): Boolean {
        return diagonalInches >= 7.7
    }

    /**
     * Uses the same 580 and 1000 dp breakpoints as columnCount; below 580 dp it returns splitter.
     */
    override fun <T> selectBySize(splitter: T, medium: T, large: T): T? {
        var selected: T? = splitter
        if (580 <= widthDp && widthDp < 1000) {
            selected = medium
        } else if (widthDp >= 1000) {
            selected = large
        }

        return selected
    }

    companion object {
        var isTablet: Boolean = false
        var isLargeScreen: Boolean = false
        var columnCount: Int = 2
    }
}
