/*
 * Another MasterCommInterface subtype that declares nothing of its own.
 */
package app.port.secondary;

import app.collection.viewmodel.MasterCommInterface;

public interface SecondaryPort extends MasterCommInterface {}
