package app.checkin

import com.daltetia.android.domain.usecase.common.CollectionMetadata

/**
 * A request to open the check-in questionnaire: the questionnaire [id], the collection it was
 * opened from ([metadata], for tracking), the question to open at ([questionId]; empty opens the
 * first question) and answers already given ([answerTexts]: question id to option id), which the
 * questionnaire shows as chosen.
 */
data class DailyCheckInSession(
    val id: String,
    val metadata: CollectionMetadata,
    val questionId: String,
    val answerTexts: Map<String, String>? = null
)
