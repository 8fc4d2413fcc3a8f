/*
 * Wraps one url, typed as non-null Any rather than String.
 */
package app.graphql.model

data class Source(
  val url: Any
)
