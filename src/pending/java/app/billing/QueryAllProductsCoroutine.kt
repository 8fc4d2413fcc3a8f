package app.billing

import app.handlers.ProductDetailsResponseListener
import app.scheduler.AppDispatchers
import billingclient.BillingResult
import billingclient.ProductDetails
import billingclient.ProductDetailsResult
import billingclient.ProductParams
import billingclient.QueryProductDetailsParams
import com.google.android.gms.internal.play_billing.zzu
import coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import listutil.ListCopies
import logging.AppLogger
import products.EmailCredentials

/**
 * Queries the product details for every product type in [productTypeMap], one type after another.
 * Stops with the mapped failure event at the first failed query; otherwise calls back with all
 * collected product details and BillingEvent.GENERAL_SUCCESS.
 */
suspend fun queryAllProductsCoroutine(
    manager: BillingManager,
    productTypeMap: Map<String, List<String>>,
    callback: (List<ProductDetails>?, BillingEvent) -> Unit
) {
    val resultList = ArrayList<ProductDetails>()

    // Types are queried one after another. A failure returns with a null list and drops the
    // details already collected.
    for ((type, ids) in productTypeMap) {
        val products = ArrayList<ProductParams>()
        for (id in ids) {
            val builder = EmailCredentials()
            builder.productId = id
            builder.productType = type
            // "first_party" always throws, since no document id can be set here.
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (builder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (builder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            products.add(ProductParams(builder))
        }

        val paramsBuilder = ProductDetailsResponseListener()
        val productList = ListCopies.copyOf(products)
        // A type mapped to an empty id list throws. These exceptions leave the function instead of
        // reaching callback.
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList as List<ProductParams>) {
            // play_pass_subs products are left out of the single-type check.
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.productList = zzu.zzj(productList)
        val params = QueryProductDetailsParams(paramsBuilder)

        val dispatcher = AppDispatchers.ioDispatcher.value as CoroutineDispatcher
        // Each query runs on the IO dispatcher; the loop resumes only once it returns.
        val details = withContext(dispatcher) {
            queryProductDetailsCoroutine(manager, params)
        } as ProductDetailsResult
        val logger = manager.logger as AppLogger
        logger.log("BillingManager", "queryProductDetails - billingResult code: ${details.billingResult.responseCode};")

        val listing = details.productDetailsList
        listing?.forEach { item ->
            logger.log("BillingManager", "queryProductDetails - listItem: $item")
        }

        val result: BillingResult = details.billingResult
        if (result.responseCode != 0) {
            val type: BillingEvent = BillingManager.mapResponseCode(result)
            return callback(null, type)
        }

        // A null details list is treated as empty.
        resultList.addAll((listing ?: emptyList()))
    }
    // Reached only when every type succeeded. An empty map yields an empty list with
    // GENERAL_SUCCESS.
    callback(resultList, BillingEvent.GENERAL_SUCCESS)
}
