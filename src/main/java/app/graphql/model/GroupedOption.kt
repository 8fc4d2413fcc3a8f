/*
 * Holds a __typename and two option parts, and either part may be null.
 */
package app.graphql.model

public data class GroupedOption(
    public val __typename: String,
    public val onQuestionOption: OnQuestionOption?,
    public val onQuestionOptionGroup: OnQuestionOptionGroup?,
)
