package personalinfo

/** The master a workflow's child screens talk to (the host implements it). */
typealias MasterCommInterface = app.collection.viewmodel.MasterCommInterface
