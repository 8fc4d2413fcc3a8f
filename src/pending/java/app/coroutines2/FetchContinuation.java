/*
 * Resume point for CacheStore.load, which takes only this object. invokeSuspend saves the resumed
 * value, sets the sign bit of label and calls outer.load(this).
 */
package app.coroutines2;

import flow.Flow;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class FetchContinuation extends ContinuationImpl {
    public Flow flow;
    public int label;
    public Object result;
    public final CacheStore outer;
    public CacheStore store;
    public CoverFragment fragment;

    public FetchContinuation(CacheStore cacheStore, Continuation2 continuation) {
        super(continuation);
        this.outer = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Lower bits survive: label 1 becomes Integer.MIN_VALUE | 1, that is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(this);
    }
}
