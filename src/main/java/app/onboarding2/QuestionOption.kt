/*
 * Immutable data for one selectable question option: texts, next action, next value, value, and
 * optional image, step and animation. It extends BaseViewModel, so it fits QuestionScreen's
 * groupedOptions list.
 */
package app.onboarding2

import app.deviceinfo.ProfileRecord
import app.input.NextAction as DeeplinkData
import com.daltetia.android.domain.usecase.common.MCSignedUrl

class QuestionOption(
    val id: String,
    val title: String,
    val label: String,
    val description: String,
    val nextAction: DeeplinkData,
    val nextValue: String,
    val image: MCSignedUrl?,
    val step: Int?,
    val animation: ProfileRecord?,
    val value: String
) : BaseViewModel()
