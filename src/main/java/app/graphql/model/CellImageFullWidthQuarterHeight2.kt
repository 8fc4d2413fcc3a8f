/*
 * Pairs a typename with signed URL data; toString labels it CellImageFullWidthQuarterHeight.
 */
package app.graphql.model

data class CellImageFullWidthQuarterHeight2(
    val typename : String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "CellImageFullWidthQuarterHeight(__typename=$typename, signedUrlData=$signedUrlData)"
}
