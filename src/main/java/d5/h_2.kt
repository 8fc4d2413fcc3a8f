package d5

/** Makes the HTTP data sources media is fetched with (media3 HttpDataSource.Factory). */
typealias h_2 = androidx.media3.datasource.HttpDataSource.Factory
