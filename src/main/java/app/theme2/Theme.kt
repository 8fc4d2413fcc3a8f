package app.theme2

/**
 * The app's colour theme. Views pick their light or dark look by it; the sleep tab and the
 * sleepy mode use the dark one.
 */
enum class Theme {
    Light,
    Dark;

    companion object {
        /** The theme outside sleep: the light look. */
        @JvmField
        val NORMAL = Light

        /** The sleep theme: the dark look. */
        @JvmField
        val SLEEPY = Dark
    }
}
