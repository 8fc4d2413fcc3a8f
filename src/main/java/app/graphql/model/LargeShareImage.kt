/*
 * Same shape as FullCardImage: a required __typename plus SignedUrlData.
 */
package app.graphql.model

data class LargeShareImage(val __typename: String, val signedUrlData: SignedUrlData)
