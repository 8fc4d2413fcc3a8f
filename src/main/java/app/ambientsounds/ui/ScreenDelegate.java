/*
 * Merges Listener and DialogView into a single type with no members of its own.
 */
package app.ambientsounds.ui;

import app.events3.Listener;
import app.sharing.DialogView;

public interface ScreenDelegate extends Listener, DialogView {}
