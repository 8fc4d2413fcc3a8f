/*
 * Holds lock, play and completion fields; completedPercent is the only non-null one, and both
 * timestamps are untyped.
 */
package app.graphql.model

import app.input.UpgradeToDto

data class CourseSessionUserData(
    val locked: Boolean?,
    val lastPlayedAt: Any?,
    val completedAt: Any?,
    val completedPercent: Int,
    val completedActivities: Int?,
    val upgradeTo: UpgradeToDto?,
)
