/*
 * Pairs a __typename with daily single data; toString labels the pair Moment(...).
 */
package app.graphql.model

data class MomentItem(val __typename: String,
val dailySingleData: app.graphql.model.DailySingleData
) {
  override fun toString(): String = "Moment(__typename=${__typename}, dailySingleData=${dailySingleData})"
}
