/*
 * Binds an offline-download row made of a switch, two text views, a progress bar and a divider,
 * all handed to the row superclass. A dirty-flag word guarded by the instance lock tracks pending
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;

public final class OfflineDownloadBinding extends AbstractSwitchRowBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public OfflineDownloadBinding(final View view) {
        // There are six slots: index 0 is the root ConstraintLayout and indices 1 to 5 come from
        // viewsWithIds. No include table is passed.
        this(view, f4.e_2.l1(view, 6, (d9.u_2)null, OfflineDownloadBinding.viewsWithIds));
    }

    private OfflineDownloadBinding(final View view, final Object[] bindings) {
        // The argument order differs from the slot order: the divider from slot 5 goes first and
        // the switch from slot 1 goes third.
        super(null, view, (View)bindings[5], (TextView)bindings[2], (SilentlyCheckableSwitch)bindings[1], (TextView)bindings[3], (ProgressBar)bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Unlike the sibling bindings, invalidation runs inside the private constructor, turning
        // the -1 set above into 1.
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.download_switch, 1);
        OfflineDownloadBinding.viewsWithIds.put(R.id.download_offline, 2);
        OfflineDownloadBinding.viewsWithIds.put(com.appsflyer.R.id.message, 3);
        OfflineDownloadBinding.viewsWithIds.put(R.id.progress, 4);
        OfflineDownloadBinding.viewsWithIds.put(R.id.divider, 5);
    }
}
