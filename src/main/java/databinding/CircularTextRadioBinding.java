/*
 * Binds a single text view through AbstractSingleTextBinding. j1 sets dirtyFlags to 1, e1 clears
 * it and i1 reads it, each under this object's lock.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.TextView;

public final class CircularTextRadioBinding extends AbstractSingleTextBinding {

    public CircularTextRadioBinding(Object component, View rootView, TextView text) {
        super(component, rootView, text);
    }

    /**
     * Read and written only inside synchronized blocks, so j1, i1 and e1 see each other's updates
     * across threads.
     */
    public long dirtyFlags;


    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
