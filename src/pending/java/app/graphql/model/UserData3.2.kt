/*
 * Holds playback state: a favourite flag, nullable last-played time, percent and seconds, a lock
 * flag, a feed schedule time and an upgrade target; toString labels it UserData.
 */
package app.graphql.model

import app.input.UpgradeToDto

data class UserData3(
    val isFavourite: Boolean,
    val lastPlayedAt: Any?,
    val lastPlayedPercent: Int?,
    val lastPlayedSeconds: Int?,
    val singleLocked: Boolean?,
    val feedScheduledAt: Any?,
    val upgradeTo: UpgradeToDto?
) {
    override fun toString(): String =
        "UserData(isFavourite=$isFavourite, lastPlayedAt=$lastPlayedAt, lastPlayedPercent=$lastPlayedPercent, " +
            "lastPlayedSeconds=$lastPlayedSeconds, singleLocked=$singleLocked, feedScheduledAt=$feedScheduledAt, " +
            "upgradeTo=$upgradeTo)"
}
