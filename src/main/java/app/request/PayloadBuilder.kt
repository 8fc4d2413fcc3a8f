/*
 * Holds either a single token string with a caller-chosen kind or a list of analytics events, and
 * build maps the kind to one GraphQL mutation. Kinds 0 to 6 each read value as a String. Any other
 * kind, including the 7 set by the events constructor, reads value as an event list and builds an
 * EventsMutation.
 */
package app.request

import analytics.APIAnalyticsEvent as ApiAnalyticsEvent
import app.apollo.Input
import app.graphql.EventsMutation
import app.graphql.JoinBundleMutation
import app.graphql.RalroNiaMutation
import app.graphql.LoginMutation
import app.graphql.RedeemBundleAccessMutation
import app.graphql.RedeemShareMutation
import app.graphql.RemoveDeviceMutation
import app.graphql.UseFreeDailyMutation
import app.input.EventInput
import app.input.GoogleSignupLoginInput
import logging.LoggerHolder as ShortcutHelper
import logging.Logger2 as DebugLogger
import app.interop.InteropUtils
import app.format.AnalyticsHelper

class PayloadBuilder : InteropUtils<Any> {
    val value: Any?

    val kind: Int

    /**
     * Kind should be 0 to 6 here. A larger kind sends build down the event branch, where casting
     * the String to a List throws.
     */
    constructor(token: String, kind: Int) {
        this.value = token
        this.kind = kind
    }

    constructor(events: List<ApiAnalyticsEvent>) {
        this.value = events
        this.kind = 7
    }


    override fun build(): Any {
        return when (kind) {
            0 -> LoginMutation(
                google = Input.optional(
                    GoogleSignupLoginInput(
                        accessToken = value as String
                    )
                )
            )

            1 -> JoinBundleMutation(value as String)

            2 -> RalroNiaMutation(value as String)

            3 -> RedeemBundleAccessMutation(value as String)

            4 -> RedeemShareMutation(value as String)

            5 -> RemoveDeviceMutation(value as String)

            6 -> UseFreeDailyMutation((value as String))

            else -> {
                @Suppress("UNCHECKED_CAST")
                val events = (value as List<ApiAnalyticsEvent>?)
                val eventInputs = events?.map {
                    // Each event is logged only when a shared logger is set, and that logger must
                    // be a Logger2 or the cast fails.
                    val logger = ShortcutHelper.logger
                    if (logger != null) {
                        (logger as DebugLogger).log(
                            "TrackEventMutation",
                            "event: " + it.name + "; " + it.properties + "; " + it.timestamp
                        )
                    }
                    // Properties are copied into a new mutable map. When parseDate returns null,
                    // null is wrapped as the timestamp.
                    EventInput(
                        name = it.name, properties = it.properties.toMutableMap() as MutableMap<Any, Any>,
                        timestamp = Input.optional(AnalyticsHelper.parseDate(it.timestamp)?.time)
                    )
                } ?: emptyList()
                EventsMutation(eventInputs)
            }
        }
    }

    /**
     * Only the login kind, 0, reports false; every other kind reports true.
     */
    override fun isReady(): Boolean {
        return when (kind) {
            0 -> false
            else -> true
        }
    }
}
