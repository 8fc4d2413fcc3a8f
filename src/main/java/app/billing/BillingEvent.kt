package app.billing

/**
 * What a billing call ended in. The manager maps every Play Billing response code to one of these
 * ([BillingManager.mapResponseCode]) and adds the app's own outcomes: the server update of a
 * purchase failed ([UPDATE_SUBSCRIPTION_ERROR]), the purchase was already acknowledged
 * ([ALREADY_ACKNOWLEDGED]), Play reported the purchase ([GOOGLE_PLAY_PURCHASE_SUCCESS]).
 *
 * The order is part of the contract: the tiered paywall picks its dialog by ordinal
 * (0 not supported, 1-2 update error, 3-4 and 15 finished, 6 network, 7 billing unavailable,
 * 8 query again, 9-14 generic error, 16 completed, 5 and the rest no dialog). Only a purchase the
 * server accepted counts as finished: a product Play says is already owned shows the generic
 * error (restore is the way back to it). The names of the purchase-screen handler's events that
 * share none of those meanings follow after 16.
 */
enum class BillingEvent {
    FEATURE_NOT_SUPPORTED,
    UPDATE_SUBSCRIPTION_ERROR,
    ITEM_UNAVAILABLE,
    GENERAL_SUCCESS,
    ALREADY_ACKNOWLEDGED,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    SERVICE_DISCONNECTED,
    DEVELOPER_ERROR,
    PURCHASES_GENERIC_ERROR,
    ITEM_NOT_OWNED,
    SERVICE_TIMEOUT,
    ITEM_ALREADY_OWNED,
    UNACKNOWLEDGED_PURCHASE,
    PURCHASE_API_CALL_STATED,
    GOOGLE_PLAY_PURCHASE_SUCCESS,
    PRODUCT_DETAILS_NOT_FETCHED,
    SUBSCRIPTION_NOT_SUPPORTED,
    PURCHASE_API_ERROR,
    PRODUCT_NOT_FOUND,
    NETWORK_ERROR,
    USER_ACCOUNT_ID_ERROR,
    PRODUCT_ID_NOT_INITIALIZED,
    OFFER_ID_TOKEN_ERROR,
    TOKEN_TYPE_NEW_ERROR,
    START_BILLING_SETUP,
    QUERY_ON_GOING_PURCHASES,
    PURCHASE_COMPLETED,
}
