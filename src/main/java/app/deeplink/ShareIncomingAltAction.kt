/*
 * A deep link step, opened from a Destination queue, carrying an incoming shared Coupon.
 */
package app.deeplink

import app.share2.Coupon

class ShareIncomingAltAction(
  val shareIncoming: Coupon,
) : Destination()
