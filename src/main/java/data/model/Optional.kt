package data.model

/** Apollo's Optional, under the name the operations import. */
typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>

/** How the request builders wrap a nullable value: absent when null, else present. */
fun <V> com.apollographql.apollo3.api.Optional.Companion.wrapSource(value: V?): Optional<V> = presentIfNotNull(value)
