/*
 * Groups four nullable progress values (play count, play limit, last-in-series and locked flags);
 * toString lists all four.
 */
package app.graphql.model

data class UserProgress(
    val playCount: Int?,
    val playLimit: Int?,
    val isLastInSeries: Boolean?,
    val locked: Boolean?,
) {

    public override fun toString(): String =
            "UserData(playCount=$playCount, playLimit=$playLimit, isLastInSeries=$isLastInSeries, locked=$locked)"
}
