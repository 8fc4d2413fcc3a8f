package u5

/**
 * Told about a download manager's work: [a] once it has loaded its downloads, [d] when a download
 * changes, [c] when downloads are paused or resumed, [b] when it falls idle, [e] when a download
 * is removed, [f] when the requirements change, [g] when it starts or stops waiting for them.
 */
interface g_2 {
    fun a(downloadManager: i_2)

    fun b()

    fun c(downloadManager: i_2, flag: Boolean)

    fun d(downloadManager: i_2, download: d_2)

    fun e()

    fun f()

    fun g()
}
