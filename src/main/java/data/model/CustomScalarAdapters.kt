package data.model

/** Apollo's CustomScalarAdapters, under the name the operations and adapters import. */
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
