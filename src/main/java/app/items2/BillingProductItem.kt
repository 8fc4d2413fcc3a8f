package app.items2

import com.android.billingclient.api.ProductDetails
import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.MCPlan
import java.util.Objects

/**
 * A billing product shown as a feed item
 */
open class BillingProductItem(
    private var id: String,
    // checked but not stored
    priceWithFrequency: String,
    var introPrice: String,
    var basePrice: String,
    var priceValue: Long,
    var basePriceCurrencyCode: String,
    var description: String,
    var name: String,
    var productDetails: ProductDetails?,
    var plan: MCPlan?,
    var isTrialAvailable: Boolean,
) : FeedItem() {
    companion object {
        /**
         * Every billing product, including subclasses, reports this view type unless a subclass
         * overrides getItemType.
         */
        internal val BILLING_PRODUCT_TYPE_ID = Objects.hash("UIBillingProductItem")
    }

    /**
     * Final, so subclasses cannot change the identity taken from the constructor id.
     */
    final override fun getId(): String = id

    /** The product's name, under the name the price mappers set it by. */
    var title by this::name

    /** The mappers set the id of an item they made blank. */
    fun setId(id: String) {
        this.id = id
    }

    override fun getItemType(): Int = BILLING_PRODUCT_TYPE_ID
}
