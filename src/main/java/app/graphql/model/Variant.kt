/*
 * Pairs a GraphQL type name with its single-variant data, using the default data-class methods.
 */
package app.graphql.model

public data class Variant(
    public val __typename: String,
    public val singleVariantData: SingleVariantData,
)
