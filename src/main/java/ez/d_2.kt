package ez

/** A coroutine dispatcher (the main-thread handler dispatcher resumes a delayed continuation on it). */
typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
