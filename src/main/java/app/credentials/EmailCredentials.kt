package app.credentials

/**
 * The home page's own title and greeting from the mobile config; either is null when the server
 * sends none, and the home screen then shows its default text.
 */
class EmailCredentials(
    val title: String?,
    val greeting: String?
)
