package data.model

/** Apollo's Optional, under the name the input types use. */
typealias d0_2<V> = com.apollographql.apollo3.api.Optional<V>
