package app.graphql

import app.graphql.model.User
import data.model.OperationData

/**
 * The data of the UpdateUser mutation's response: the user as the server now holds it.
 */
data class UpdateUserData(
    val updateUser: User
) : OperationData {
    override fun toString(): String = "Data(updateUser=$updateUser)"
}
