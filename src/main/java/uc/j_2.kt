package uc

/**
 * The Facebook SDK's callback manager (`CallbackManagerImpl`) under the obfuscated names `SignInFragmentBase` reads:
 * [a] holds a screen's callbacks by request code, [c] the callbacks registered for every screen, read under [b].
 */
class j_2 {
    @JvmField
    val a = HashMap<Int, h_2>()

    companion object {
        @JvmField
        val b = Any()

        @JvmField
        val c = HashMap<Int, h_2>()
    }
}
