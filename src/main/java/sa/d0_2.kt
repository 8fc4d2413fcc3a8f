package sa

/** Apollo's Optional, under the name the operations use. */
typealias d0_2<V> = com.apollographql.apollo3.api.Optional<V>
