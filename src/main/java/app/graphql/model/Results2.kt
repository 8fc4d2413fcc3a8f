/*
 * Holds one page of mixed results: page info, result type and items, any of which may be null.
 */
package app.graphql.model

import app.input.MixedResultType

data class Results2(
    val page: PageDto,
    val type: MixedResultType,
    val items: List<Item?>,
)
