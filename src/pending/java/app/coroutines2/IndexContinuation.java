/*
 * Resume point for NavigationRepository.index, carrying an indexed value, a flow and a source
 * repository. invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * index(null, this) on outer.
 */
package app.coroutines2;

import flow.Flow;
import kotlin.collections.IndexedValue;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class IndexContinuation extends ContinuationImpl {
    public IndexedValue indexed;
    public Object result;
    public final NavigationRepository outer;
    public Flow flow;
    public int label;
    public NavigationRepository source;

    public IndexContinuation(NavigationRepository navigationRepository, Continuation2 continuation) {
        super(continuation);
        this.outer = navigationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 3 becomes -2147483645, with the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.index(null, this);
    }
}
