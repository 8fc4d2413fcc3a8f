/*
 * Holds id, title and lastChangedAt; toString lists id first.
 */
package app.graphql.model

public data class TagFeedReferenceData(
  public val lastChangedAt: Any?,
  public val id: String,
  public val title: String?,
) {
  /**
   * Nulls add 0: with title and lastChangedAt null, the result is id.hashCode() * 961.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + (title?.hashCode() ?: 0)
    result = result * 31 + (lastChangedAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "TagFeedReferenceData(id=$id, title=$title, lastChangedAt=$lastChangedAt)"
}
