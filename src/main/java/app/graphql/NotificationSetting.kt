/*
 * Pairs a GraphQL type name with one notification setting's model data.
 */
package app.graphql

import app.graphql.model.NotificationSettingData

data class NotificationSetting(
    val __typename: String,
    val notificationSettingData: NotificationSettingData,
)
