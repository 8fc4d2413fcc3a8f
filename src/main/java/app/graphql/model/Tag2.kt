/*
 * Wraps one optional full-width half-height cover image, and its toString names the type Tag.
 */
package app.graphql.model

public data class Tag2(
    public val coverFullWidthHalfHeightImage: CoverFullWidthHalfHeightImage?,
) {
    override fun toString(): String =
        "Tag(coverFullWidthHalfHeightImage=$coverFullWidthHalfHeightImage)"
}
