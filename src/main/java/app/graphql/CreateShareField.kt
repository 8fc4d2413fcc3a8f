/*
 * Holds a type name beside its createShareData payload, and toString prints it under the
 * CreateShare label.
 */
package app.graphql

import app.graphql.model.CreateShareData

data class CreateShareField(
    val __typename: String,
    val createShareData: CreateShareData
) {
    override fun toString(): String = "CreateShare(__typename=$__typename, createShareData=$createShareData)"
}
