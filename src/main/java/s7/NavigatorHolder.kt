package s7

/** The navigator of the navigation host's composable destinations. */
typealias NavigatorHolder = androidx.navigation.compose.ComposeNavigator
