package app.format

import java.util.Locale

/**
 * A plan's price as its subscription text shows it: [currencySymbol] and the amount with two
 * decimals, then the [currency] code when one is given (`$9.99 USD`); null without a price.
 */
fun String?.formatPrice(currency: String?, currencySymbol: String): String? {
    val amount = this?.toDoubleOrNull() ?: return null
    val text = currencySymbol + String.format(Locale.US, "%.2f", amount)
    return if (currency.isNullOrEmpty()) text else "$text $currency"
}
