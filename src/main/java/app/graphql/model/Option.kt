/*
 * Pairs a __typename string with a QuestionOptionFragment; both are required.
 */
package app.graphql.model

data class Option(val __typename: String, val questionOptionFragment: QuestionOptionFragment)
