/*
 * Resume point for ChainHolder.chain. invokeSuspend stores the resumed value in result, marks
 * label and calls chain(null, this) on the holder it was built with.
 */
package app.coroutines2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ApplyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChainHolder outer;

    public ApplyContinuation(ChainHolder chainHolder, Continuation2 continuation) {
        super(continuation);
        this.outer = chainHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the lower bits are kept: label 2 becomes Integer.MIN_VALUE
        // | 2, that is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.chain(null, this);
    }
}
