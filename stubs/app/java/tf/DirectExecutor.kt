package tf

import com.google.firebase.concurrent.FirebaseExecutors
import java.util.concurrent.Executor

/** Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt): runs each step on the calling thread. */
object DirectExecutor {
    @JvmField
    val INSTANCE: Executor = FirebaseExecutors.directExecutor()
}
