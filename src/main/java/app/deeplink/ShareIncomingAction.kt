package app.deeplink

import app.share2.Coupon

/**
 * Carries the coupon of an incoming share.
 */
class ShareIncomingAction(
  val shareIncoming: Coupon,
) : Destination()
