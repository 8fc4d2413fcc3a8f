package d5

/** HTTP through HttpURLConnection (media3 DefaultHttpDataSource.Factory). */
typealias p_2 = androidx.media3.datasource.DefaultHttpDataSource.Factory
