/*
 * Wraps a LinearLayout container through LinearContainerBinding. j1 sets the flag word to 1 and
 * then calls m1, i1 tests it and e1 clears it, each under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.view.View;
import android.widget.LinearLayout;

public final class RadioGroupLayoutBinding extends LinearContainerBinding {
    public long dirtyFlags;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    public RadioGroupLayoutBinding(Object obj, View view, LinearLayout container) {
        // The flags start at 0 because this constructor does not call j1.
        super(obj, view, container);
    }
}
