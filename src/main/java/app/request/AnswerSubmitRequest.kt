/*
 * Wraps either a list of question answers or a notification setting and, when build is called,
 * turns it into the matching GraphQL mutation object. The kind field picks the branch. The public
 * constructors fix kind to 0 or 1 together with the payload type, so the casts in build line up
 * with what was stored. For kind 1 the questionSheetId field carries the user id.
 */
package app.request

import app.apollo.Input
import app.graphql.SubmitSelveVexMutation
import app.graphql.UpdateNotificationSettingMutation
import app.input.DayOfWeek
import app.input.NotificationChannel
import app.input.NotificationId
import app.input.NotificationSettingInput
import app.input.QuestionAnswerInput
import app.model.notification.NotificationSetting
import app.onboarding2.QuestionAnswer
import app.time.formatDate
import app.interop.InteropUtils

// Kind 0 submits question sheet answers; kind 1 updates a user's notification setting.
class AnswerSubmitRequest private constructor(
    val kind: Int,
    val questionSheetId: String,
    val payload: Any
) : InteropUtils<Any>() {

    /**
     * Kind 0 stores the answer list as payload, which build reads back through an unchecked list
     * cast.
     */
    constructor(questionSheetId: String, answerIDs: List<QuestionAnswer>) : this(
        0,
        questionSheetId,
        answerIDs
    )

    /**
     * Kind 1 stores the user id in questionSheetId, which build later sends as userID.
     */
    constructor(userId: String, notificationSetting: NotificationSetting) : this(
        1,
        userId,
        notificationSetting
    )

    override fun build(): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val answerInputs = (payload as List<QuestionAnswer>).map {
                    QuestionAnswerInput(
                        questionId = Input.optional(it.questionId),
                        answerValue = Input.optional(it.answerValue)
                    )
                }
                SubmitSelveVexMutation(
                    questionSheetId,
                    answers = Input.optional(answerInputs),
                )
            }

            else -> {
                // This branch is reached for any kind other than 0. Only kind 1 comes from the
                // public constructors, so payload is a NotificationSetting here.
                val setting = payload as NotificationSetting
                // Id, channels and days go through toString and safeValueOf. A null time stays
                // null inside Input.optional instead of being formatted.
                UpdateNotificationSettingMutation(
                    notificationId = NotificationId.safeValueOf(setting.id.toString()),
                    changes = NotificationSettingInput(
                        delivery = Input.optional(setting.delivery.map { NotificationChannel.safeValueOf(it.toString()) }),
                        time = Input.optional(setting.time?.let { formatDate(it) }),
                        enabled = Input.optional(setting.enabled),
                        days = Input.optional(
                            setting.daysOfWeek.map {
                                DayOfWeek.safeValueOf(
                                    it.toString()
                                )
                            }
                        )
                    ),
                    userID = questionSheetId
                )
            }
        }
    }

}
