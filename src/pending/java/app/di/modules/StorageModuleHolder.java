/*
 * Holds one shared x_2 instance, created when the class initializes.
 */
package app.di.modules;

import jv.x_2;

public abstract class StorageModuleHolder {
  public static final x_2 MODULE = new x_2();
}
