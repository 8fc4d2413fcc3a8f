/*
 * Converts a set of nullable raw values into the input of an UpdatePreferencesMutation. The
 * constructor only stores values, and the work happens in build, which the InteropUtils base class
 * requires. String fields are turned into typed inputs through fromRawValue lookups or
 * TagReference wrappers, and every result then passes through wrapSource.
 */
package app.request

import app.graphql.UpdatePreferencesMutation
import app.input.ContentCategory
import app.input.ContentTag
import app.input.DateValue
import app.input.DurationType
import app.input.MixedResultType
import app.input.NumberOrRangeInput
import app.input.RangeType
import app.input.SortOrder
import app.input.TagReference
import app.input.TimeZoneValue
import app.input.UserPreferencesInput
import app.optional.wrapSource
import com.daltetia.android.domain.usecase.common.MCMixedResultType

/**
 * Holds raw string values and turns them into the preferences mutation input. A null field stays
 * null before wrapSource, so no conversion runs for values that were not given.
 */
class ContentFilterRequest(
    val name: String?,
    val enabled: Boolean?,
    val hidden: Boolean?,
    val visible: Boolean?,
    val tags: List<String>?,
    val startDate: String?,
    val language: String?,
    val sourceType: String?,
    categories: ArrayList<String>?,
    val keywords: List<String>?,
    val region: String?,
    val timeZone: String?,
    val minDuration: String?,
    val range: String?,
    val rangeBounds: Map<String, Double?>?,
    val preferredContent: List<MCMixedResultType>,
    val sortOrder: String?
) : app.interop.InteropUtils<UpdatePreferencesMutation.Data>() {

    /**
     * The ArrayList parameter is kept, but exposed only as a read-only List.
     */
    val categories: List<String>? = categories

    /**
     * Builds a new mutation from the current fields on each call and changes no state, so calling
     * it again with the same values gives an equal input.
     */
    override fun build(): UpdatePreferencesMutation {
        // Only the keys "value", "lower" and "upper" are read from rangeBounds, and other keys are
        // ignored. A missing key gives null in that slot, so a map of lower 1.0 and upper 5.0
        // yields value null, lower 1.0 and upper 5.0. preferredContent is non-null and is always
        // mapped by each item's name, so an empty list becomes an empty list rather than null.
        // region and keywords are wrapped in TagReference, while the other strings are parsed with
        // fromRawValue.
        return UpdatePreferencesMutation(
            input = UserPreferencesInput(
                name = name.wrapSource(),
                startDate = startDate?.let { DateValue.fromRawValue(it) }.wrapSource(),
                language = language.wrapSource(),
                sourceType = sourceType.wrapSource(),
                categories = categories?.map { stringValue -> ContentCategory.fromRawValue(stringValue) }.wrapSource(),
                enabled = enabled.wrapSource(),
                range = range?.let { RangeType.fromRawValue(it) }.wrapSource(),
                rangeBounds = rangeBounds?.let { data ->
                    NumberOrRangeInput(
                        value = data["value"].wrapSource(),
                        lower = data["lower"].wrapSource(),
                        upper = data["upper"].wrapSource()
                    )
                }.wrapSource(),
                minDuration = minDuration?.let { DurationType.fromRawValue(it) }.wrapSource(),
                region = region?.let { TagReference(it) }.wrapSource(),
                timeZone = timeZone?.let { TimeZoneValue.fromRawValue(it) }.wrapSource(),
                keywords = keywords?.map { stringValue -> TagReference(stringValue) }.wrapSource(),
                preferredContent = preferredContent.map { MixedResultType.fromRawValue(it.name) }.wrapSource(),
                visible = visible.wrapSource(),
                hidden = hidden.wrapSource(),
                tags = tags?.map { stringValue -> ContentTag.fromRawValue(stringValue) }.wrapSource(),
                sortOrder = sortOrder?.let { SortOrder.fromRawValue(it) }.wrapSource(),
            )
        )
    }
}
