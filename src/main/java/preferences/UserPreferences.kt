/*
 * Holds preference settings. Every parameter has a default, so an instance can be built with no
 * arguments. followingTags is mutable and is rewritten in place by LowercaseTagsFunction.
 * timezone, practiceTimeOfDay and reminderDays are accepted but not kept as properties.
 */
package preferences

import app.enums.Experience
import app.enums.Gender as PracticeSettings
import app.enums.WorkStage as Schedule
import app.enums.TimeOfDay
import app.profile.AgeRange as CacheEntry

class UserPreferences(
    timezone: String = "",
    practiceTimeOfDay: TimeOfDay = TimeOfDay.MORNING,
    reminderDays: List<Any?> = emptyList(),
    followingTags: List<String> = emptyList(),
    val reminderSettings: Experience? = null,
    val practiceSettings: PracticeSettings? = null,
    val preferredContent: List<Any?> = emptyList(),
    val schedule: Schedule? = null,
    val extras: CacheEntry? = null
) {

    var followingTags = followingTags
    var allTags: List<String>? = null
}
