/*
 * Turns each map entry into one QueryProductDetailsParams, suspends on the IO dispatcher for the
 * billing client's answer, and appends the returned details to one list. Invalid input throws
 * IllegalArgumentException before that entry's query is sent. In that case callback is never
 * called, and details collected from earlier types are lost.
 */
package app.billing

import app.dispatchers.AppDispatchers
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product as ProductParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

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

    for ((type, ids) in productTypeMap) {
        val products = ArrayList<ProductParams>()
        for (id in ids) {
            val builder = ProductParams.newBuilder()
            builder.setProductId(id)
            builder.setProductType(type)
            // A "first_party" type is rejected as soon as its first id is reached, so its ids are
            // never queried.
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            products.add(builder.build())
        }

        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        val productList = products.toList()
        // An entry with no ids throws here rather than sending an empty query. An empty map sends
        // no query and reports an empty list with GENERAL_SUCCESS.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != type) {
                productTypes.add(type)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.setProductList(productList)
        val params = paramsBuilder.build()

        val dispatcher = AppDispatchers.ioDispatcher.value as CoroutineDispatcher
        val details = withContext(dispatcher) {
            manager.billingClient.queryProductDetails(params)
        } as ProductDetailsResult
        val logger = manager.logger
        logger.log("BillingManager", "queryProductDetails - billingResult code: ${details.billingResult.responseCode};")

        // productDetailsList may be null; it is only logged here and is treated as empty when
        // added below.
        val listing = details.productDetailsList
        listing?.forEach { item ->
            logger.log("BillingManager", "queryProductDetails - listItem: $item")
        }

        val result: BillingResult = details.billingResult
        // Any non-zero response code ends the whole run: details gathered from earlier types are
        // dropped and callback gets null.
        if (result.responseCode != 0) {
            val type: BillingEvent = BillingManager.mapResponseCode(result)
            return callback(null, type)
        }

        resultList.addAll((listing ?: emptyList()))
    }
    callback(resultList, BillingEvent.GENERAL_SUCCESS)
}
