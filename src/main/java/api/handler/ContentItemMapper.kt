/*
 * Builds a UserPreferences object from a preferences query response by converting each raw enum
 * string into an app enum. Missing tag, reminder-day and preferred-content lists become empty
 * lists. The base class toResult calls mapDataModel only when the response has data and no errors.
 */
package api.handler

import app.graphql.PreferencesData
import app.enums.Experience
import app.enums.Gender
import app.enums.TimeOfDay as PracticeTimeOfDay
import app.enums.WorkStage
import preferences.UserPreferences
import app.profile.AgeRange
import app.reporting.CrashReporter
import app.format.AnalyticsHelper
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import data.model.OperationData

class ContentItemMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any {
        dataModel as PreferencesData
        val preferences = dataModel.preferences.preferenceData
        val timeZone = preferences.timezone
        val goals = Experience.from(preferences.experience?.rawValue)
        val followingTags = preferences.followingTags?.map { it.id } ?: emptyList()
        val practiceTime =
            AnalyticsHelper.parseDate(preferences.practiceTime.toString())
        // A missing time of day defaults to "MORNING"; valueOf throws IllegalArgumentException if
        // the raw value matches no TimeOfDay constant.
        val practiceTimeOfDay = PracticeTimeOfDay.valueOf(preferences.practiceTimeOfDay?.rawValue ?: "MORNING")
        val reminderDays =
            preferences.reminderDays ?: emptyList()
        val preferredMixedResultTypes = preferences.preferredContent?.map {
            MCMixedResultType.from(it.rawValue)
        } ?: emptyList()
        val gender = Gender.from(preferences.gender?.rawValue)
        // Age stays null when absent; otherwise its lower and upper bounds become an AgeRange.
        val age =
            preferences.age?.run { AgeRange(this.lower, this.upper) }
        val workStageType = WorkStage.from(preferences.workStage?.rawValue)
        return UserPreferences(
            timezone = timeZone,
            practiceTimeOfDay = practiceTimeOfDay,
            followingTags = followingTags,
            reminderSettings = goals,
            practiceSettings = gender,
            preferredContent = preferredMixedResultTypes,
            reminderDays = reminderDays,
            extras = age,
            schedule = workStageType,
        )
    }
}
