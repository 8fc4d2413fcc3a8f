package d5

/** HTTP through the platform HttpEngine, API 34 and up (media3 HttpEngineDataSource.Factory). */
typealias c0_2 = androidx.media3.datasource.HttpEngineDataSource.Factory
