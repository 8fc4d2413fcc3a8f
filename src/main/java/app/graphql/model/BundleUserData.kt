/*
 * Holds a __typename and nested bundle user data; toString labels it UserData.
 */
package app.graphql.model

data class BundleUserData(
    val typename: String,
    val bundleUserData: BundleUserData2
) {
    override fun toString(): String = "UserData(__typename=$typename, bundleUserData=$bundleUserData)"
}
