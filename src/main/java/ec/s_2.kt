package ec

/** The Facebook SDK's exception under its obfuscated name. */
typealias s_2 = com.facebook.FacebookException
