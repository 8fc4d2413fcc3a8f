package app.store

/**
 * The app's server as the coroutine use cases call it: each call sends one GraphQL operation and
 * answers its mapped MCResult ([app.fetch.RemoteRepository] does the work).
 */
interface RemoteRepository2
