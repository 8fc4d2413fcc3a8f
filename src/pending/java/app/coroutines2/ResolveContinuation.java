/*
 * Resume point for CacheStore.resolve, carrying a flow and previous, current and value slots.
 * invokeSuspend saves the resumed value, sets the sign bit of label and calls outer.resolve(this).
 */
package app.coroutines2;

import flow.Flow;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object previous;
    public Object result;
    public final CacheStore outer;
    public Flow flow;
    public Object current;
    public Object value;

    public ResolveContinuation(CacheStore cacheStore, Continuation2 continuation) {
        super(continuation);
        this.outer = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 1 becomes -2147483647, with only the sign bit added.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolve(this);
    }
}
