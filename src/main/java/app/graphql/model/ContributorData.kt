/*
 * Pairs a contributor id and ContributorType with its required Producer.
 */
package app.graphql.model

import app.input.ContributorType

data class ContributorData(
    val id: String,
    val type: ContributorType,
    val producer: Producer,
)
