package navigation

import bundles.Bundles

/**
 * The arguments a master-listener screen reads on creation: the class of the master view model it
 * attaches to under [masterKey] and the id it was opened with under [connectionKey].
 */
fun masterArguments(masterKey: String, masterClass: Class<*>, connectionKey: String, connectionId: Long) =
    Bundles.of(masterKey, masterClass, connectionKey, connectionId)
