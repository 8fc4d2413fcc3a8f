/*
 * Binding for a time row that looks up its time text, am/pm label and selector icon by id and
 * hands them to TitledIconBinding. It starts out dirty: e1 clears the flag, i1 reports it, and j1
 * sets it before calling m1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class TimeItemBinding extends TitledIconBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.time, 1);
        VIEW_IDS.put(com.daltetia.android.R.id.am_pm, 2);
        VIEW_IDS.put(com.daltetia.android.R.id.icon_selector, 3);
    }

    /**
     * Starts at -1, so i1 returns true before the first call to e1.
     */
    public long dirtyFlags = -1L;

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

    public TimeItemBinding(View view) {
        // Requests 4 slots: the root at index 0 and the three VIEW_IDS entries at 1 to 3.
        this(view, f4.e_2.l1(view, 4, null, VIEW_IDS));
    }

    private TimeItemBinding(View view, Object[] bindings) {
        // Passes the icon_selector image, the am_pm text and the time text in that order, with
        // null as the last argument.
        super(view, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the view with this binding under the dataBinding id before j1 marks the binding
        // dirty.
        view.setTag(com.daltetia.android.R.id.dataBinding, this);
        j1();
    }
}
