package app.deeplink

/** The deep link router the home screen factory hands the host: the app's deep link handler (MCDeepLinkHandler). */
interface DeepLinkRouter
