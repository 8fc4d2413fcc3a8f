package androidx.work

/** WorkManager's logger helpers under their obfuscated name: [f] is [Logger.tagWithPrefix]. */
object v_2 {
    /** The log tag [tag] with WorkManager's shared prefix, cut to the length Android allows. */
    @JvmStatic
    fun f(tag: String): String = Logger.tagWithPrefix(tag)
}
