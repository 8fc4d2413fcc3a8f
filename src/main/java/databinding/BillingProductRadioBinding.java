/*
 * Binds a billing product row with name, description, price and label views, keeping one
 * dirty-flag field that j1 sets, i1 tests and e1 clears under this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import com.daltetia.android.R;

public final class BillingProductRadioBinding extends ImageOverlayBinding {

    /**
     * Gives name, description, price and label slots 1 through 4, in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.label, 4);
    }
    
    public long dirtyFlags;

    /**
     * localFieldCount and the five view or object arguments are handed to the superclass unchanged
     * and in the same order.
     */
    public BillingProductRadioBinding(Object bindingComponent, View root, int localFieldCount,
                        Object icon,
                        Object label,
                        Object title,
                        View description,
                        View details) {
        super(bindingComponent, root, localFieldCount,
                icon,
                label,
                title,
                description,
                details);
                
    }

    // Clears the pending-binding flags.
    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any binding is still pending.
    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    // Marks all bindings dirty and schedules a rebind.
    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        // Called only after the lock is released, when dirtyFlags already reads as pending.
        m1();
    }

}
