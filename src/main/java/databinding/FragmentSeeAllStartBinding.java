/*
 * Binds a see-all-start screen whose root is a MotionLayout. It maps five view slots but passes
 * only the heading divider (slot 3) to HeadingBinding. A dirty flag under the instance monitor
 * tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings tests it
 * and clearDirtyFlags resets it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.daltetia.android.R;

public final class FragmentSeeAllStartBinding extends HeadingBinding {

	/**
	 * Uses the same ids as the see-all screen except slot 4, which holds
	 * see_all_start_recycler_view; the constructor itself reads only slots 0 and 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.icon_back, 1);
		sViewsWithIds.put(com.appsflyer.R.id.title, 2);
		sViewsWithIds.put(R.id.heading_divider, 3);
		sViewsWithIds.put(R.id.see_all_start_recycler_view, 4);
	}

	public long dirtyFlags = -1L;

	public FragmentSeeAllStartBinding(View root) {
		this(root, f4.e_2.mapBindings(root, 5, null, sViewsWithIds));
	}

	private FragmentSeeAllStartBinding(View root, Object[] bindings) {
		super(null, root, (View) bindings[3]);

		MotionLayout motionLayout = (MotionLayout) bindings[0];
		motionLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value counts as pending, including the initial -1, though the
			// constructor replaces that with 1.
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final void clearDirtyFlags() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}
}
