/*
 * Holds one shared o_2 instance, created during class initialization.
 */
package app.di.modules;

import jv.o_2;

public abstract class DataModuleHolder {
  public static final o_2 MODULE = new o_2();
}
