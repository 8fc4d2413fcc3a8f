/*
 * Resume point for the static CacheStore.combine, carrying many untyped slots plus index, count
 * and a flow. invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * combine(outer, null, null, this), passing the store explicitly because the method is static.
 */
package app.coroutines2;

import flow.Flow;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class RunContinuation extends ContinuationImpl {
    public int index;
    public int label;
    public Object result;
    public final CacheStore outer;
    public Object previous;
    public Object current;
    public Object next;
    public Object key;
    public Object value;
    public Object item;
    public Object element;
    public Object entry;
    public Object candidate;
    public Object pending;
    public Flow flow;
    public int count;

    public RunContinuation(CacheStore cacheStore, Continuation2 continuation) {
        super(continuation);
        this.outer = cacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 2 becomes Integer.MIN_VALUE | 2, that is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return CacheStore.combine(this.outer, null, null, this);
    }
}
