package data.model

/** Apollo's Optional, under the name the operations import. */
typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>
