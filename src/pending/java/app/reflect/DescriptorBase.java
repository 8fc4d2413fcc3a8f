/*
 * Base for reflected callables built from a container and a source descriptor. Its flags either
 * read fields of the source descriptor or are fixed at false.
 */
package app.reflect;

import app.reflect.g0_2;
import app.reflect.m1_2;
import app.reflect.s_2;
import uw.q0_2;
import xw.m0_2;

public abstract class DescriptorBase extends s_2 implements lw.g_2, lw.n_2 {
    public abstract m1_2 getContainer();

  @Override
  public final pw.g_2 p() {
    return null;
  }

  public abstract q0_2 getSourceDescriptor();

  @Override
  public final g0_2 f() {
    return getContainer().T;
  }

  @Override
  public final boolean isExternal() {
    // The source descriptor must be an m0_2, or this cast throws ClassCastException.
    return ((m0_2) getSourceDescriptor()).T;
  }

  @Override
  public final boolean isInfix() {
    // Calling getClass() only forces a NullPointerException if the descriptor is null; the result
    // is always false.
    getSourceDescriptor().getClass();
    return false;
  }

  @Override
  public final boolean isInline() {
    // Like isExternal, this relies on the source descriptor being an m0_2.
    return ((m0_2) getSourceDescriptor()).W;
  }

  @Override
  public final boolean isOperator() {
    getSourceDescriptor().getClass();
    return false;
  }

  @Override
  public final boolean isSuspend() {
    getSourceDescriptor().getClass();
    return false;
  }

  @Override
  public final boolean s() {
    m1_2 container = getContainer();
    return container.s();
  }
}
