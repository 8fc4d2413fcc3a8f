/*
 * Pairs a __typename with single data; toString labels the pair Single(...).
 */
package app.graphql.model

data class SingleItem(val __typename: String,
val singleData: app.graphql.model.SingleData
) {
  override fun toString(): String = "Single(__typename=${__typename}, singleData=${singleData})"
}
