package app.navigation

/** Opens app links on a screen's host. */
object DeepLinkNavigator {

    /** Opens the screen the app link [deepLink] names through [navigator], the screen's host. */
    @JvmStatic
    fun openDeepLink(navigator: Navigator, deepLink: String) {
        navigator.openDeepLink(deepLink)
    }
}
