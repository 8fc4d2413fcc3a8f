/*
 * Converts settings between the domain AppSettings object and the cached LCuratingParams record,
 * in both directions, and returns null for null input. Writing keeps each typed setting as its
 * name string, and reading turns those strings back into typed values, so names already stored
 * must stay readable by the reading side.
 */
package com.daltetia.android.data.local.mapper

import com.daltetia.android.data.local.model.LCuratingParams
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import app.enums.Experience as ActionType
import app.enums.Gender as CollectionTypeMapper
import app.enums.WorkStage as DeepLinkType
import app.onboarding.referrer.UserReferrer as FeedSectionKey
import app.enums.TimeOfDay
import app.settings.AppSettings
import util.displayName
import java.util.Locale

class LCuratingParamsMapper : LMapper<LCuratingParams?, AppSettings?> {

    override fun fromDomain(domain: AppSettings?): LCuratingParams? {
        return domain?.run {
            LCuratingParams(
                firstName = name, isShareFlow = enabled,
                practiceTimeOfDay = timeOfDay?.name,
                experience = experience?.name, followingTags = followingTags,
                workStage = workStage?.name, gender = gender?.name,
                ageRange = ageRange, referrer = referrer?.name,
                preferredContent = this.preferredContent?.map { it.name }
            )
        }
    }

    override fun toDomain(data: LCuratingParams?): AppSettings? {
        return data?.run {
            AppSettings().apply {
                name = firstName
                enabled = isShareFlow
                // The stored name is upper-cased with Locale.ROOT so the lookup does not depend on
                // the device locale; a null or unmatched name makes valueOf throw, and the setting
                // falls back to MORNING.
                timeOfDay = try {
                    TimeOfDay.valueOf((practiceTimeOfDay?.uppercase(Locale.ROOT) ?: ""))
                } catch (e: IllegalArgumentException) {
                    TimeOfDay.MORNING
                }
                // This is derived from the value assigned just above, so this line must stay after
                // that step.
                timeOfDayText = timeOfDay?.displayName
                // Inside apply, bare names resolve to AppSettings, so the run label is needed to
                // read the cached field.
                experience = ActionType.from(this@run.experience)
                followingTags = this@run.followingTags
                gender = CollectionTypeMapper.from(this@run.gender)
                workStage = DeepLinkType.from(this@run.workStage)
                ageRange = this@run.ageRange
                referrer = FeedSectionKey.from(this@run.referrer)
                preferredContent =
                    this@run.preferredContent?.map { MCMixedResultType.from(it) }
            }
        }
    }
}
