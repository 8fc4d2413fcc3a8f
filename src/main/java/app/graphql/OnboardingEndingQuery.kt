package app.graphql

import app.graphql.adapter.OnboardingEndingWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The onboarding ending page. It is built with no arguments (ComponentFactory case 2), so its two
 * image widths are nullable variables it never sends: the server picks the image size.
 */
class OnboardingEndingQuery : Query<OnboardingEndingData> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "OnboardingEnding"

    override fun rootField() = data.model.rootField("Query")

    override fun id(): String = "3258909a381ad236e5781c84202ee0c3a2f28b79060db9954ce5fe62b46db37b"

    // The wrapper adapter is typed Any; what it reads is an OnboardingEndingData.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<OnboardingEndingData> = OnboardingEndingWrapperAdapter.obj() as Adapter<OnboardingEndingData>

    /**
     * Left empty: the instance holds no variable values.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean = other != null && other::class == OnboardingEndingQuery::class

    override fun hashCode(): Int = OnboardingEndingQuery::class.hashCode()

    companion object {
        // The OnboardingEndingData and SignedUrlData fragments as CurrentDaily's document has them.
        const val DOCUMENT: String = "query OnboardingEnding(\$fullWidth: Int, \$halfWidth: Int) { onboardingEnding { __typename ...OnboardingEndingData } }  fragment OnboardingEndingData on OnboardingEnding { id title description pill imageFullWidth: image(size: { width: \$fullWidth } ) { __typename ...SignedUrlData } imageMediumWidth: image(size: { width: \$halfWidth } ) { __typename ...SignedUrlData } ctaText ctaUrl dismissText }  fragment SignedUrlData on SignedUrl { url originalUrl aspect }"
    }
}
