/*
 * Continuation frame for SetSelectedAmbientSound.setSelectedSound. When resumed, it stores the
 * value in result, sets the top bit of label, and calls setSelectedSound on receiver with null and
 * itself. The constructor sets only receiver and the parent continuation.
 */
package app.coroutine2;

import java.io.Serializable;

import wv.a_2;
import yv.c_2;

public final class SuspendingCall extends c_2 {

  public SetSelectedAmbientSound owner;
  public Serializable context;
  public Object result;
  public int label;

  public final SetSelectedAmbientSound receiver;

  public SuspendingCall(
      SetSelectedAmbientSound setSelectedAmbientSound,
      a_2 continuation) {
    super(continuation);
    this.receiver = setSelectedAmbientSound;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return receiver.setSelectedSound(null, this);
  }
}
