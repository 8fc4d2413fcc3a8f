package app.coroutines2;

/**
 * What a paged source has loaded when a load is asked for; handed with the load to the accessor
 * that runs it. A marker with no members, as Receiver is.
 */
public interface PagingSnapshot {
}
