/*
 * Subscription record whose autoRenews, autoRenewsAt and expiresAt may be null; both At fields are
 * typed Any?.
 */
package app.graphql.model

import app.input.Store

data class PlanSubscriptionData(
	val id: String,
	val active: Boolean,
	val autoRenews: Boolean?,
	val autoRenewsAt: Any?,
	val expiresAt: Any?,
	val store: Store,
	val plan: Plan,
)
