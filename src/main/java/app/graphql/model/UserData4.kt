/*
 * Holds favourite, playback position, lock, schedule, variant and upgrade fields as an immutable
 * value; isFavourite is the only non-null one, and both timestamps are untyped.
 */
package app.graphql.model

import app.input.UpgradeToDto

data class UserData4(
    val isFavourite: Boolean,
    val lastPlayedAt: Any?,
    val lastPlayedPercent: Int?,
    val lastPlayedSeconds: Int?,
    val singleLocked: Boolean?,
    val feedScheduledAt: Any?,
    val lastPlayedVariantId: String?,
    val defaultVariant: String?,
    val upgradeTo: UpgradeToDto?,
) {
    /**
     * Labels the text UserData and lists all nine fields in declaration order.
     */
    override fun toString(): String =
        "UserData(isFavourite=" + isFavourite + ", lastPlayedAt=" + lastPlayedAt +
            ", lastPlayedPercent=" + lastPlayedPercent + ", lastPlayedSeconds=" + lastPlayedSeconds +
            ", singleLocked=" + singleLocked + ", feedScheduledAt=" + feedScheduledAt +
            ", lastPlayedVariantId=" + lastPlayedVariantId + ", defaultVariant=" + defaultVariant +
            ", upgradeTo=" + upgradeTo + ")"
}
