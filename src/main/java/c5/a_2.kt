package c5

/** The database media3 keeps its download and cache indexes in (media3 DatabaseProvider). */
typealias a_2 = androidx.media3.database.DatabaseProvider
