/*
 * Course user state; completedAt and lastPlayedAt are untyped Any?, and locked, nextSessionIndex
 * and upgradeTo may be null.
 */
package app.graphql.model

import app.input.UpgradeToDto

data class CourseUserData(
  val completedAt: Any?,
  val courseCompletedPercent: Int,
  val courseCompletedSessions: Int,
  val lastPlayedAt: Any?,
  val isFavourite: Boolean,
  val locked: Boolean?,
  val nextSessionIndex: Int?,
  val upgradeTo: UpgradeToDto?,
)
