/*
 * Holds the signed-in user's profile as received: names, e-mail, ids, cohorts, missing-info
 * notices, opt-in, subscriptions and access-pass details. SignUpUseCase reads publicId, email,
 * fullName and cohorts from it for analytics and customer messaging, and stores email in
 * preferences.
 */
package app.signup

import com.daltetia.android.domain.usecase.common.MCAccessPassDuration
import com.daltetia.android.domain.usecase.common.MCAccessPassSource
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

import java.util.Date

class UserProfile(
        val cohorts: List<String>,
        val email: String,
        val firstName: String,
        val fullName: String,
        val id: String,
        val lastName: String,
        val publicId: String,
        val missingInfo: List<MCUserNotice>,
        val isEmailOptedIn: Boolean,
        val subscriptions: List<MCPlanSubscription>,
        val hasAccessPass: Boolean,
        val accessPassSource: MCAccessPassSource,
        val accessPassDuration: MCAccessPassDuration,
        val accessPassExpiry: Date?,
        val upgradeTo: MCUpgradeTo
) {
    /** The id the user is known by outside the app (surveys, analytics): [publicId]. */
    val userId: String get() = publicId
}
