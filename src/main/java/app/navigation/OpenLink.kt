package app.navigation

/** Opens [link] (an app deep link) through the host, as [Navigator.openDeepLink] does. */
fun Navigator.openLink(link: String) = openDeepLink(link)
