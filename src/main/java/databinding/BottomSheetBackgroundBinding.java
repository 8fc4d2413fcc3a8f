/*
 * Binds a bottom sheet background with a progress bar and a close icon, tracking pending bindings
 * in a dirty-flag field guarded by this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import com.daltetia.android.R;

public final class BottomSheetBackgroundBinding extends MultiLayoutBindingBase {

	/**
	 * Assigned once in the static block: progress_bar is slot 1 and icon_close is slot 2.
	 */
	public static final SparseIntArray viewsWithIds;
	public long dirtyFlags;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.progress_bar, 1);
		viewsWithIds.put(R.id.icon_close, 2);
	}

	public BottomSheetBackgroundBinding(
			Object obj, View view, View view2, View view3,
			View view4) {
		super(obj, view, view2, view3, view4);
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		// Called after the lock is released.
		m1();
	}
}
