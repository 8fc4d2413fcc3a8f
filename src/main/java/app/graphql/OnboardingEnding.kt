/*
 * Pairs a GraphQL type name with the CTA page data for the onboarding ending.
 */
package app.graphql

import app.graphql.model.CTAPageData as CtaPageData

data class OnboardingEnding(
    val __typename: String,
    val cTAPageData: CtaPageData
)
