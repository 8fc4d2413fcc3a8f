package app.deeplink

import app.share2.Coupon

/**
 * Unlike most actions here, this extends ChannelPolicy rather than FeatureCardItem.
 */
class JalleTixAction(
  val jalleTix: Coupon,
) : ChannelPolicy()
