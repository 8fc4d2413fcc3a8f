package app.databinding;

import android.view.View;

import f4.e_2;

/**
 * Base of a binding that keeps no views of its own (layout_meditation_playback_in_progress reads its
 * views only to check their types).
 */
public abstract class SimpleBinding2 extends e_2 {

    public SimpleBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
