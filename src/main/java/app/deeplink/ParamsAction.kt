/*
 * Destination whose only field is an ArticleParams value.
 */
package app.deeplink

import app.article.ArticleParams

class ParamsAction(
  val params: ArticleParams,
) : Destination()
