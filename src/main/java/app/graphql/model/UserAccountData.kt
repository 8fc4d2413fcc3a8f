/*
 * Holds one user account as read from a response: identity and name strings, a list of cohort
 * strings, subscription and access-pass state, and limits. Nullable properties may be absent,
 * while id, publicId, the three names, cohorts, createdAt and subscriptions are required and
 * non-null.
 */
package app.graphql.model

import app.input.AccessPassDurationDto
import app.input.AccessPassSourceDto
import app.input.ProductTypeDto
import app.input.UpgradeToDto

data class UserAccountData(
    val id: String,
    val publicId: String,
    val email: String?,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val cohorts: List<String>,
    val missingInfo: List<ProductTypeDto>?,
    val hasActiveSubscription: Boolean?,
    val isTrialling: Boolean?,
    val createdAt: Any,
    val upgradeTo: UpgradeToDto?,
    val accessPassEndsAt: Any?,
    val accessPassSource: AccessPassSourceDto?,
    val accessPassDuration: AccessPassDurationDto?,
    val subscriptions: List<SubscriptionData>,
    val limits: Limits?
) {
    /**
     * toString lists every property under the label UserData, so createdAt and accessPassEndsAt,
     * typed Any, print with their own toString.
     */
    override fun toString(): String =
        "UserData(id=$id, publicId=$publicId, email=$email, firstName=$firstName, lastName=$lastName" +
            ", fullName=$fullName, cohorts=$cohorts, missingInfo=$missingInfo, hasActiveSubscription=$hasActiveSubscription" +
            ", isTrialling=$isTrialling, createdAt=$createdAt, upgradeTo=$upgradeTo, accessPassEndsAt=$accessPassEndsAt" +
            ", accessPassSource=$accessPassSource, accessPassDuration=$accessPassDuration, subscriptions=$subscriptions" +
            ", limits=$limits)"
}
