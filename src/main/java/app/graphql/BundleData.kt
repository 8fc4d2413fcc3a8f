package app.graphql

/**
 * The data of the Bundle query's response; BundleQueryData already holds its one "bundle" field.
 */
typealias BundleData = BundleQueryData
