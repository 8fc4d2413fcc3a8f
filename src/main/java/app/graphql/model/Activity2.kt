/*
 * Holds an activity's type name with two nullable payloads, one per activity kind, and prints all
 * three fields in toString.
 */
package app.graphql.model

data class Activity2(
    val __typename: String,
    val onSingleActivity: OnSingleActivity?,
    val onTextActivity: ActivityTextDto?,
) {
    override fun toString(): String =
        "Activity(__typename=" + __typename + ", onSingleActivity=" + onSingleActivity +
            ", onTextActivity=" + onTextActivity + ")"
}
