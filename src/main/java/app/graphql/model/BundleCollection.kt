/*
 * Holds a titled collection with optional subtitle, layout status, description and modal flag plus
 * its required results, and toString labels it BundleCollectionData and lists all seven fields.
 */
package app.graphql.model

import app.input.ResultStatus

data class BundleCollection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val layout: ResultStatus?,
    val description: String?,
    val skipModal: Boolean?,
    val results: Results,
) {
    override fun toString(): String =
        "BundleCollectionData(id=" + id + ", title=" + title + ", subtitle=" + subtitle +
            ", layout=" + layout + ", description=" + description + ", skipModal=" + skipModal +
            ", results=" + results + ")"
}
