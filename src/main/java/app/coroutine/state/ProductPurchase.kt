package app.coroutine.state

/**
 * A Play purchase as the server is told of it: the product bought and the token Play issued.
 */
class ProductPurchase(val productId: String, val purchaseToken: String)
