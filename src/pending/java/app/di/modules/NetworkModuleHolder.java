/*
 * Holds a single p_2 instance, built once when the class initializes.
 */
package app.di.modules;

import jv.p_2;

public abstract class NetworkModuleHolder {
  public static final p_2 MODULE = new p_2();
}
