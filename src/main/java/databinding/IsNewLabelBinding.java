/*
 * Wraps one TextView in a TextBinding and tracks a pending-rebind flag: invalidateAll and
 * requestRebind mark it, hasPendingBindings reports it, and requestRebind then runs
 * executeBindings.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.TextView;

/**
 * Binds a single TextView.
 */
public final class IsNewLabelBinding extends TextBinding  {

    /**
     * Starts at 0. requestRebind and invalidateAll set it to 1.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        // requestRebind sets the flag again under its own lock before executeBindings, so this
        // ends in one binding pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        executeBindings();
    }

    public IsNewLabelBinding(Object o, View root, TextView textView) {

        super(o, root, textView);

    }

}
