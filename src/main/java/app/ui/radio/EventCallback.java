/*
 * Single-method callback that receives a Checkable each time an event is reported.
 */
package app.ui.radio;

import selection.Checkable;

public interface EventCallback {
    void onEvent(Checkable checkable);
}
