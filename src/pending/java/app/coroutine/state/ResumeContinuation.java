/*
 * Continuation frame for UpdateSubscriptionUseCase.executeWithTimeout. When resumed, it stores the
 * incoming value in result, sets the top bit of label, and calls that method again with null and
 * itself.
 */
package app.coroutine.state;

import wv.a_2;
import yv.c_2;

public final class ResumeContinuation extends c_2 {
  public final UpdateSubscriptionUseCase owner;
  public Object result;
  public int label;

  public ResumeContinuation(UpdateSubscriptionUseCase updateInitialDataUseCase, a_2 continuation) {
    super(continuation);
    this.owner = updateInitialDataUseCase;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return this.owner.executeWithTimeout(null, this);
  }
}
