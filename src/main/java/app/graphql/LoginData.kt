/*
 * Operation result data holding exactly one non-null login, and toString labels it Data.
 */
package app.graphql

import data.model.OperationData

data class LoginData(
    val login: Login
) : OperationData {
    override fun toString(): String {
        return "Data(login=$login)"
    }
}
