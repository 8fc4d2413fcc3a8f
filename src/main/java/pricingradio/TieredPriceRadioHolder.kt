package pricingradio

import android.content.Context
import app.ui.radio.TieredPricingRadio
import display.DisplayInfo

/** Makes one plan card of the tiered paywall: [view], sized for the screen [displayInfo] describes. */
class TieredPriceRadioHolder(context: Context, displayInfo: DisplayInfo) {
    val view = TieredPricingRadio(context, displayInfo)
}
