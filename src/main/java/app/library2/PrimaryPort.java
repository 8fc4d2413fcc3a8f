/*
 * Interface adding no members of its own to MasterCommInterface.
 */
package app.library2;

import app.collection.viewmodel.MasterCommInterface;

public interface PrimaryPort extends MasterCommInterface {}
