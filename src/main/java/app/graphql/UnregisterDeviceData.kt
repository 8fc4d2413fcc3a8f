package app.graphql

import data.model.OperationData

/** The RemoveDevice mutation's response data: the unregisterDevice result. */
data class UnregisterDeviceData(
    val unregisterDevice: UnregisterDeviceResult
) : OperationData
