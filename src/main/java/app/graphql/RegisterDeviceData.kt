/*
 * Result data holding registerDevice; it prints as Data(registerDevice=...).
 */
package app.graphql

import data.model.OperationData

data class RegisterDeviceData(val registerDevice: RegisterDeviceInput) : OperationData {
    override fun toString(): String = "Data(registerDevice=$registerDevice)"
}
