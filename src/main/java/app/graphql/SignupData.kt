/*
 * Response root wrapping one Signup; toString prints it under the label Data.
 */
package app.graphql

data class SignupData(
    val signup: Signup,
) : sa.z_2 {
    override fun toString(): String {
        return "Data(signup=$signup)"
    }
}
