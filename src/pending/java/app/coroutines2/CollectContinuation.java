/*
 * Resume point for DeepLinkHandler.handle, carrying an iterator, source, transform and two
 * collections beside label and result. invokeSuspend saves the resumed value, sets the sign bit of
 * label and re-enters handle(null, this) on outer.
 */
package app.coroutines2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class CollectContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int label;
    public DeepLinkHandler source;
    public Function2 transform;
    public Object result;
    public Collection items;
    public final DeepLinkHandler outer;
    public Collection collected;

    public CollectContinuation(DeepLinkHandler deepLinkHandler, Continuation2 continuation) {
        super(continuation);
        this.outer = deepLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE is idempotent, so a label that already has the bit set is left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handle(null, this);
    }
}
