package app.coroutines2;

import kotlin.coroutines.Continuation;
import layouts.IncludedLayouts;

/**
 * Abstract emitter with a suspending fetch and two dispatch paths, one of which also takes the
 * included layouts.
 */
public abstract class BaseEmitter implements Emitter {

    public abstract Object fetch(Continuation continuation);

    public abstract void dispatch(IncludedLayouts includedLayouts, RefreshType refreshType, Receiver receiver);

    public abstract void publish(RefreshType refreshType, Receiver receiver);
}
