package app.coroutines2;

/**
 * The kind of load a paged source is asked for: a full refresh, or one more page before or after
 * what is loaded. Loaders keep one block state and one error per kind, indexed by ordinal, so
 * REFRESH stays first.
 */
public enum RefreshType {
    REFRESH,
    PREPEND,
    APPEND
}
