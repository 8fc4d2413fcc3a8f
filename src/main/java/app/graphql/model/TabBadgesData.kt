/*
 * Holds seven nullable Int values, one per named key, and any of them may be null.
 */
package app.graphql.model

public data class TabBadgesData(
    public val courses: Int?,
    public val home: Int?,
    public val library: Int?,
    public val profile: Int?,
    public val sleep: Int?,
    public val app: Int?,
    public val mini: Int?,
)
