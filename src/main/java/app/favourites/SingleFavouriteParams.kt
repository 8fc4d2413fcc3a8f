/*
 * Inputs for setting a single's favourite flag and reporting it to analytics.
 */
package app.favourites

class SingleFavouriteParams(
    val id: String,
    val favourite: Boolean,
    val singleType: String,
    val singleTitle: String,
    val singleTags: List<Any?>,
    val variantLabel: String,
)
