/*
 * Destination for a PlanType and a flag; type can be reassigned, and both source fields default to
 * null.
 */
package app.deeplink

import app.home.PlanType

class TypedAction(
  var type: PlanType,
  val flag: Boolean,
  val sourceId: String? = null,
  val sourceName: String? = null,
) : Destination()
