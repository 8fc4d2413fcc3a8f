/*
 * Destination combining an MCPlanRenewal with a product id and optional source.
 */
package app.deeplink

import com.daltetia.android.domain.usecase.common.MCPlanRenewal

class PlanRenewalAction(
  val renewal: MCPlanRenewal,
  val productId: String,
  val source: String?,
) : Destination()
