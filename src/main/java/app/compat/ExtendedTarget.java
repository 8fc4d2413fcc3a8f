/*
 * Merges the dialog, closing and pausing contracts into one target type.
 */
package app.compat;

import app.sharing.Closeable;
import app.sharing.DialogView;
import app.sharing.Pausable;

public interface ExtendedTarget extends DialogView, Closeable, Pausable {
}
