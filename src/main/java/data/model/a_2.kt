package data.model

/** The response adapter type the obfuscated adapters implement; see [sa.a_2]. */
typealias a_2<T> = sa.a_2<T>
