/*
 * Pairs a type name with BundleUserData2, and toString prints the label UserData.
 */
package app.graphql.model

data class UserData2(
    val typename: String,
    val bundleUserData: BundleUserData2
) {
    override fun toString() = "UserData(__typename=$typename, bundleUserData=$bundleUserData)"
}
