/*
 * Binds the activity_subscription layout with a single slot and no includes. One lock-guarded flag
 * word marks whether bindings are pending: j1 sets it and requests a rebind, i1 reports it, and e1
 * clears it.
 */
package databinding;

import android.view.View;

import com.daltetia.android.R;

import f4.e_2;

/**
 * The binding of activity_subscription: the layout's root only, which hosts the subscription screen.
 */
public final class ActivitySubscriptionBinding extends e_2 {
    public long dirtyFlags;

    public ActivitySubscriptionBinding(View root) {
        // One slot, the root at 0. With a null include table and a null id map, no other view is
        // looked up.
        this(root, e_2.l1(root, 1, null, null));
    }

    private ActivitySubscriptionBinding(View root, Object[] bindings) {
        super(root, 0, null);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
