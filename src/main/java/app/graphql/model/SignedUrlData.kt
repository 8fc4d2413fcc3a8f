/*
 * A required url and an optional originalUrl, both typed Any, plus an optional aspect.
 */
package app.graphql.model

data class SignedUrlData(val url: Any, val originalUrl: Any?, val aspect: Double?)
