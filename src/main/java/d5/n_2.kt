package d5

/** Reads files, assets and content uris itself and the rest through an upstream factory (media3 DefaultDataSource.Factory). */
typealias n_2 = androidx.media3.datasource.DefaultDataSource.Factory
