package profile

import app.enums.Experience
import app.enums.Gender
import app.enums.WorkStage
import java.util.Date

/**
 * The answers given during onboarding, sent with its completion; [ageRange] holds "lower" and
 * "upper" bounds.
 */
class OnboardingData(
    val experience: Experience? = null,
    val notificationTime: Date? = null,
    val followingTags: List<String>? = null,
    val workStage: WorkStage? = null,
    val preferredContent: List<String>? = null,
    val ageRange: Map<String, Int>? = null,
    val gender: Gender? = null
)
