/*
 * Data for one collection; only id, title, tag and results are required, the rest nullable.
 */
package app.graphql.model

import app.input.ResultStatus

data class CollectionData(
  val id: String,
  val title: String,
  val subtitle: String?,
  val description: String?,
  val layout: ResultStatus?,
  val skipModal: Boolean?,
  val tag: Tag2,
  val moreButton: WebLink?,
  val results: Results2,
)
