/*
 * Describes the UserMetrics query, which takes no variables. document() selects from the same
 * inline table as UpdateNotificationSettingMutation, using companion version 2 to reach the else
 * entry. UserMetricsAdapter reads the reply, and every instance equals every other.
 */
package app.graphql

import app.graphql.adapter.UserMetricsAdapter
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.NamedComponentExtended
import data.model.ResponseAdapter2

class UserMetricsQuery() : NamedComponentExtended {
    override fun id(): String = "5ff481eb282e1b1681e0ac58fc7ea7633c7aef4cd5e7da91d97ee35955156bc8"

    override fun name() = "UserMetrics"

    // The document table is shared between operations; this one takes the default entry.
    override fun document() = when (version) {
                0 -> "mutation UpdateNotificationSetting(\$notificationId: NotificationID!, \$changes: NotificationSettingInput!, \$userID: ID!) { updateNotificationSetting(notificationId: \$notificationId, changes: \$changes, userId: \$userID) { notificationId } }"
                1 -> "mutation UseFreeDaily(\$id: ID!) { useFreeDaily(dailyId: \$id) { __typename ...AccessLimitsData } }  fragment AccessLimitsData on AccessLimits { freeDailyRemaining freeDailyLimit guestPassLimit guestPassRemaining }"
                else -> "query UserMetrics { userMetrics { user { id } totalPlayedSeconds totalPlayedSessions longestStreak { days } currentStreak { days } currentWeekStreak { days } } }"
            }

    /**
     * Writes nothing, which matches the selected query text: it declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(UserMetricsAdapter, false)

    /**
     * All instances share the class object's hash, which agrees with equals treating any two
     * UserMetricsQuery objects as equal.
     */
    override fun hashCode(): Int = UserMetricsQuery::class.hashCode()

    override fun equals(other: Any?) = other is UserMetricsQuery

    companion object {
        /**
         * Any value other than 0 or 1 falls to the else branch, which holds the UserMetrics text.
         */
        private const val version = 2
    }
}
