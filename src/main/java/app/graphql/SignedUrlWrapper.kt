package app.graphql

import data.model.OperationData

/**
 * Operation data the handler factory knows by type alone; nothing reads a field of it.
 */
class SignedUrlWrapper : OperationData
