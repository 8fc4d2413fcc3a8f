/*
 * Pairs a __typename string with its SignedUrlData, and both fields are required.
 */
package app.graphql.model

data class SharePreview(val __typename:String, val signedUrlData: SignedUrlData)
