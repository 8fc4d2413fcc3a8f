package data.model

/** Apollo's CustomScalarAdapters, under the name the response adapters use. */
typealias n_2 = com.apollographql.apollo3.api.CustomScalarAdapters
