/*
 * Resume point for RefreshEvent.refresh, carrying a buffer, an index array, two iterators, several
 * collections, a target RefreshType and a transform. invokeSuspend saves the resumed value, sets
 * the sign bit of label and calls refresh(null, this) on outer.
 */
package app.coroutines2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class TransformContinuation extends ContinuationImpl {
    public Buffer buffer;
    public int[] indices;
    public Collection sourceItems;
    public Iterator iterator;
    public int label;
    public Collection items;
    public Iterator cursor;
    public final RefreshEvent outer;
    public Collection pending;
    public Object result;
    public RefreshEvent source;
    public RefreshType target;
    public Function2 transform;
    public Collection collected;

    public TransformContinuation(RefreshEvent refreshEvent, Continuation2 continuation) {
        super(continuation);
        this.outer = refreshEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the bit keeps the low bits: label 3 becomes -2147483645, and setting it again
        // changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refresh(null, this);
    }
}
