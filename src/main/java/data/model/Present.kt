package data.model

/** Apollo's Optional.Present, under the name the variable writers import. */
typealias Present<V> = com.apollographql.apollo3.api.Optional.Present<V>
