package app.items3

/** A banner as the screen shows it: its texts, image, call to action and dismiss text. */
class BannerItem(
    val id: String,
    val title: String,
    val description: String,
    val pill: String?,
    val image: String,
    val ctaText: String,
    val ctaUrl: String,
    val dismissText: String,
)
