package app.signup

import com.daltetia.android.domain.usecase.common.MCAccessPassDuration
import com.daltetia.android.domain.usecase.common.MCAccessPassSource
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

import java.util.Date

/**
 * Profile returned at sign-up. Analytics and customer messaging receive publicId, not id.
 * accessPassExpiry may be null.
 */
class UserProfile(
        val cohorts: List<Cohort>,
        val email: String,
        val firstName: String,
        val fullName: String,
        val id: String,
        val lastName: String,
        val publicId: String,
        val missingInfo: List<MissingField>,
        val isEmailOptedIn: Boolean,
        val subscriptions: List<BillingSubscription>,
        val hasAccessPass: Boolean,
        val accessPassSource: MCAccessPassSource,
        val accessPassDuration: MCAccessPassDuration,
        val accessPassExpiry: Date?,
        val upgradeTo: MCUpgradeTo
)
