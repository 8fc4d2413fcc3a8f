package display

/**
 * Size facts of the device screen that layouts and adapters size themselves by. The app's
 * implementation is `ui.display.DeviceScreen`, built from the display metrics.
 */
interface DisplayInfo {
    val widthPixels: Int
    val heightPixels: Int
    val heightDp: Int
    val widthDp: Int
    val diagonalInches: Double
    val isShortScreen: Boolean

    /** The screen size in pixels, `1080x2340`, and in dp, `411x891`, as analytics sends them. */
    val screenSizeText: String?
    val dpSizeText: String?

    /** Pixels per dp. */
    val density: Float

    /** Width content may use; narrower than the screen on tablets. */
    val contentWidth: Int

    /** Widest a dialog or sheet may be. */
    val maxWidth: Int

    /** Grid columns for the screen width. */
    val columnCount: Int

    fun isTablet(): Boolean

    /** Picks [splitter], [medium] or [large] by the screen width band. */
    fun <T> selectBySize(splitter: T, medium: T, large: T): T?
}
