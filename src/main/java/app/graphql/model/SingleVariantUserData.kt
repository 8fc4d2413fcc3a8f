/*
 * Holds a __typename with SingleVariantUserData2; toString labels the object UserData rather than
 * SingleVariantUserData.
 */
package app.graphql.model

data class SingleVariantUserData(
  val __typename: String,
  val singleVariantUserData: SingleVariantUserData2,
) {
  override fun toString(): String =
    "UserData(__typename=$__typename, singleVariantUserData=$singleVariantUserData)"
}
