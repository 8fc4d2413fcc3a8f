/*
 * Resume point for NavigationRepository.collect. invokeSuspend saves the resumed value, sets the
 * sign bit of label and calls collect(this) on owner; the separate loader field is not used here.
 */
package app.coroutines2;

import flow.Flow;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class LoadContinuation extends ContinuationImpl {
    public NavigationRepository loader;
    public Flow flow;
    public int label;
    public Object result;
    public final NavigationRepository owner;

    public LoadContinuation(NavigationRepository navigationRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = navigationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 2 becomes -2147483646 and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
