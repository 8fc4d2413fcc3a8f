/*
 * Describes one activity entry: its order, requirement flag, layout, optional texts, completion
 * data and optional single.
 */
package app.graphql.model

import app.input.Layout

data class OnSingleActivity(
  val id: String,
  val order: Int,
  val required: Boolean,
  val layout: Layout,
  val title: String?,
  val description: String?,
  val userData: UserCompletedAt,
  val single: SingleItem?,
  val singleId: String?,
)
