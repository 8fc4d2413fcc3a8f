package i5

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import mg.ConfigValues
import mg.Fetcher

/*
 * Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt): the fetch step and the steps that
 * follow a put or a fetch.
 */

/**
 * Fetches from the remote source at most every [minimumFetchInterval] seconds with [headers]. There
 * is none here: the fetch completes with the values fetched before (those the device keeps).
 */
class FetchContinuation(
    private val fetcher: Fetcher,
    private val minimumFetchInterval: Long,
    private val headers: Map<String, String>,
) : Continuation<ConfigValues?, Task<ConfigValues?>> {
    override fun then(cached: Task<ConfigValues?>): Task<ConfigValues?> = Tasks.forResult(fetcher.cache.values)
}

/** After a put of the defaults (6) or a fetch (7): nothing more to do. */
class SuccessStep(private val kind: Int) : SuccessContinuation<ConfigValues?, Void?> {
    override fun then(values: ConfigValues?): Task<Void?> = Tasks.forResult(null)
}
