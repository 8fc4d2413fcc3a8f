/*
 * Resume point for EventState.emit: invokeSuspend saves the resumed value in result, sets the sign
 * bit of label and calls emit(null, this) on the stored emitter.
 */
package app.coroutines2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventState emitter;

    public EmitContinuation(EventState emitter, Continuation2 continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
