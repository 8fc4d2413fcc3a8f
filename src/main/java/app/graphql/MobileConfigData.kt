package app.graphql

import data.model.OperationData

/**
 * The data of the MobileConfig operation's response: its "mobileConfig" field.
 */
data class MobileConfigData(
    val mobileConfig: MobileConfig?
) : OperationData
