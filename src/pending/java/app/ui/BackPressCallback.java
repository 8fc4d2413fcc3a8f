/*
 * Back-press callback that invokes whichever Function0 the snapshot state holds at the moment of
 * each press, so later updates to that state take effect without registering again.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import runtime.SnapshotState;
import runtime.ValueHolder;

public final class BackPressCallback extends OnBackPressedCallback {
    public final SnapshotState callbackState;

    public BackPressCallback(boolean enabled, ValueHolder state) {
        super(enabled);
        callbackState = state;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) callbackState.getValue()).invoke();
    }
}
