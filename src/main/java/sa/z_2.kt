package sa

/** An operation's response data, under the name the operation Data classes use. */
typealias z_2 = data.model.OperationData
