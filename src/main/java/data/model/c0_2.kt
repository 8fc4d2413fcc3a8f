package data.model

/** Apollo's Optional.Present, under the name the input adapters use. */
typealias c0_2<V> = com.apollographql.apollo3.api.Optional.Present<V>
