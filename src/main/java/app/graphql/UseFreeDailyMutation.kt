/*
 * Describes the UseFreeDaily mutation for one id. getLabel picks one of three inline document
 * strings by operationInfo.kind, render passes this instance to
 * BecomeSerializer.writeUseFreeDailyVariables, and getRoot reads the reply with
 * UseFreeDailyWrapperAdapter through Adapters.obj.
 */
package app.graphql

import app.graphql.adapter.UseFreeDailyWrapperAdapter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2
import json.JsonWriter
import serialization.BecomeSerializer

data class UseFreeDailyMutation(
    val id: String
) : GraphQLMutation {
    /**
     * Unlike the other operations in this package, this holder is only used for its kind value,
     * and it never supplies document text.
     */
    companion object {
        /** Selects the operation document by its kind. */
        val operationInfo = CachePolicyMapper(1, 0)
    }

    override fun name(): String = "UseFreeDaily"

    override fun id(): String = "038c91a0cbedcf83b73be2a645283eec0d2a0f01f038a702ea9aca6e2c20809b"

    /**
     * Only the branch for kind 1 names UseFreeDaily, which matches name(). Kind 0 gives an
     * UpdateNotificationSetting mutation, and any other value gives a UserMetrics query.
     */
    override fun getLabel(): String =
        when (operationInfo.kind) {
            // Each dollar sign is escaped so that Kotlin keeps GraphQL variable names such as
            // $notificationId as literal text instead of interpolating them.
            0 -> "mutation UpdateNotificationSetting(\$notificationId: NotificationID!, \$changes: NotificationSettingInput!, \$userID: ID!) { updateNotificationSetting(notificationId: \$notificationId, changes: \$changes, userId: \$userID) { notificationId } }"
            // The $id variable is sent to useFreeDaily as dailyId, and the result is selected
            // through the AccessLimitsData fragment, the same type that UseFreeDailyField holds.
            1 -> "mutation UseFreeDaily(\$id: ID!) { useFreeDaily(dailyId: \$id) { __typename ...AccessLimitsData } }  fragment AccessLimitsData on AccessLimits { freeDailyRemaining freeDailyLimit guestPassLimit guestPassRemaining }"
            else -> "query UserMetrics { userMetrics { user { id } totalPlayedSeconds totalPlayedSessions longestStreak { days } currentStreak { days } currentWeekStreak { days } } }"
        }

    override fun render(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = BecomeSerializer.writeUseFreeDailyVariables(
        writer,
        customScalarAdapters,
        this,
    )

    override fun getRoot(): ResponseAdapter2 =
        Adapters.obj(
            UseFreeDailyWrapperAdapter,
            false,
        )
}
