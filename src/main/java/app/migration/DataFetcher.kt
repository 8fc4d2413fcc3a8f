package app.migration

import app.data2.SupportDatabase

/** One schema migration: brings the database one version on. */
interface DataFetcher {
    fun migrate(database: SupportDatabase)
}
