/*
 * Binds a layout holding a title and a multi-select radio grid, tracking whether a rebind is
 * pending in one dirty-flag field. j1 sets the flag and then calls m1, i1 reports whether the flag
 * is nonzero, and e1 clears it. All three touch the field only inside a lock on this object.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;

public final class AmbientSoundsGroupBinding extends MultiSelectBinding  {


    /**
     * Maps view ids to slots 1 and 2; the two ids come from two different R classes.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.daltetia.android.R.id.radio_group, 2);
    }

    public AmbientSoundsGroupBinding(Object _bindingComponent, View _root, LinearLayoutCompat container,
            MCMultiSelectRadioGroupGrid radioGroup, TextView titleView) {
        super(_bindingComponent, _root, container, radioGroup, titleView);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
