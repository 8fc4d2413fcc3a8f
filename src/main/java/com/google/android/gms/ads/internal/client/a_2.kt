package com.google.android.gms.ads.internal.client

/** Builds log messages from their parts. */
object a_2 {
    /** A builder holding the five parts in order. */
    @JvmStatic
    fun r(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
