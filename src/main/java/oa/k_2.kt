package oa

/** A store product with its price and offers, under the name the player host's billing role writes. */
typealias k_2 = com.android.billingclient.api.ProductDetails
