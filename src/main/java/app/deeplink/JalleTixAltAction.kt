package app.deeplink

import app.share2.Coupon

/**
 * Same payload as JalleTixAction. Only the class tells the two apart.
 */
class JalleTixAltAction(
  val jalleTix: Coupon,
) : Destination()
