/*
 * Pairs a __typename string with its single-variant data; toString labels the type "Variant".
 */
package app.graphql.model

public data class Variant2(
  public val typename: String,
  public val singleVariantData: SingleVariantData,
) {
  override fun toString(): String =
      "Variant(__typename=" + typename + ", singleVariantData=" + singleVariantData + ")"
}
