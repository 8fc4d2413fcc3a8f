/*
 * Inputs for setting a bundle's favourite flag and reporting the change to analytics.
 */
package app.favourites

class BundleFavouriteParams(
    val id: String,
    val favourite: Boolean,
    val bundleType: String,
    val title: String,
    val bundleTags: List<Any?>,
)
