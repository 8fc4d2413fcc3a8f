package app.deeplink

import app.share2.Coupon

/**
 * Carries the coupon of an incoming share.
 */
class JalleTixAction(
  val jalleTix: Coupon,
) : Destination()
