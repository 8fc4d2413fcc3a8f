/*
 * Holds one shared e_2 instance, created when the class initializes.
 */
package app.di.modules;

import jv.e_2;

public abstract class AppModuleHolder {
  public static final e_2 MODULE = new e_2();
}
