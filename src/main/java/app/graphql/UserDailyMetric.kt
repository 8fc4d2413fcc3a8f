/*
 * One day's metric, with an untyped date plus optional played singles and mood.
 */
package app.graphql

data class UserDailyMetric(
    val date: Any,
    val playedSingles: PlayedSingles?,
    val mood: MoodData?
)
