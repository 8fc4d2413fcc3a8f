package app.graphql

/** The user's preferences as the updatePreferences mutation answers them: the stored timezone. */
data class UserPreferencesInput(
    val timezone: String
)
