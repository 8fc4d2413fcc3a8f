package question

import app.deviceinfo.ProfileRecord
import app.graphql.model.QuestionOptionFragment
import app.input.NextAction
import app.mapper.toSignedUrl
import app.onboarding2.OptionStat
import app.onboarding2.QuestionOption
import app.graphql.model.Stat

/**
 * The option as the question screens show it. Missing strings become empty, a missing next action
 * UNKNOWN__; the cell image, progress step and details stay null when absent (the details'
 * description and stats are carried in [QuestionOption.animation]).
 */
fun QuestionOptionFragment.toQuestionOption(): QuestionOption = QuestionOption(
    id = id ?: "",
    title = title ?: "",
    label = label ?: "",
    description = description ?: "",
    nextAction = nextAction ?: NextAction.UNKNOWN__,
    nextValue = nextValue ?: "",
    image = cellImage?.signedUrlData?.toSignedUrl(),
    step = progress,
    animation = details?.let {
        ProfileRecord().apply {
            description = it.questionOptionDetailsFragment.description
            items = it.questionOptionDetailsFragment.stats.orEmpty()
                .mapNotNull { stat -> (stat as? Stat)?.questionOptionDetailStatFragment }
                .map { stat -> OptionStat(stat.value ?: "", stat.label ?: "", stat.type) }
        }
    },
    value = value ?: ""
)
