package app.coroutines2;

import kotlin.coroutines.Continuation;
import layouts.IncludedLayouts;

/**
 * Abstract emitter with a suspending fetch and two dispatch paths, one of which also takes the
 * included layouts.
 */
public abstract class BaseEmitter implements Emitter {

    /** Loads queued to run, oldest first; one per {@link RefreshType} at most. */
    public final java.util.ArrayDeque<PendingLoad> pending = new java.util.ArrayDeque<>();

    /** Per {@link RefreshType} (by ordinal): whether its loads may start. */
    public final BlockState[] blockStates = {BlockState.UNBLOCKED, BlockState.UNBLOCKED, BlockState.UNBLOCKED};

    /** Per {@link RefreshType} (by ordinal): the error its last load ended with, or null. */
    public final Object[] errors = new Object[RefreshType.values().length];

    /** Whether a refresh was asked for before it was allowed; it runs once it is. */
    public boolean refreshPending;

    public abstract Object fetch(Continuation continuation);

    public abstract void dispatch(IncludedLayouts includedLayouts, RefreshType refreshType, Receiver receiver);

    public abstract void publish(RefreshType refreshType, Receiver receiver);
}
