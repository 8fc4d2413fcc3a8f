/*
 * Data for one question screen. groupedOptions is its only mutable field and holds nullable
 * BaseViewModel entries such as QuestionOption.
 */
package app.onboarding2

import com.daltetia.android.domain.usecase.common.MCSignedUrl

class QuestionScreen(
    val id: String,
    val isRequired: Boolean,
    val title: String,
    val description: String,
    var groupedOptions: List<BaseViewModel?>,
    val type: QuestionType,
    val image: MCSignedUrl,
    val submittingText: String,
    val submittingAnimation: LoadState
)
