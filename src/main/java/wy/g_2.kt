package wy

/** A cancellable continuation waiting for a delay to pass. */
typealias g_2 = kotlinx.coroutines.CancellableContinuation<Unit>
