/*
 * Holds a contributor's id, its ContributorType and the linked Producer2.
 */
package app.graphql.model

import app.input.ContributorType

data class ContributorInfo (
    val id: String,
    val type: ContributorType,
    val producer: Producer2
)
