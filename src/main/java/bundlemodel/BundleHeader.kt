package bundlemodel

/**
 * A series (bundle) as its screen shows it: the cover [image], the producer's name as
 * [mainCategory], the [title] the toolbar takes, and the rows of the series list in [items].
 */
class BundleHeader(
    val image: String,
    val mainCategory: String,
    val title: String,
    val items: List<Any>,
    val id: String
)
