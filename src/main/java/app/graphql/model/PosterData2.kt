/*
 * Holds a poster's required id and title, with an optional image, deep link, subtitle and
 * showTitles flag; toString labels it PosterData.
 */
package app.graphql.model

data class PosterData2(
  val id: String,
  val posterImage: PosterImage2?,
  val deepLink: String?,
  val title: String,
  val subtitle: String?,
  val showTitles: Boolean?
) {
  override fun toString(): String = "PosterData(id=${id}, posterImage=${posterImage}, deepLink=${deepLink}, title=${title}, subtitle=${subtitle}, showTitles=${showTitles})"
}
