/*
 * Response root wrapping one UserLimits value; toString prints it under the label Data.
 */
package app.graphql

data class UserLimitsData(
    val userLimits: UserLimits,
) : sa.z_2 {
    override fun toString(): String {
        return "Data(userLimits=$userLimits)"
    }
}
