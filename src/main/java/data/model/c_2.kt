package data.model

/** The adapter set the obfuscated adapters call; see [sa.c_2]. */
typealias c_2 = sa.c_2
