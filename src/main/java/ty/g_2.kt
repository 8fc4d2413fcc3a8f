package ty

/** kotlin-reflect's small set. */
typealias g_2<T> = kotlin.reflect.jvm.internal.impl.utils.SmartSet<T>
