/*
 * Concrete ProgressListBinding for a snapping carousel with a progress indicator; it forwards its
 * views unchanged and tracks one dirtyFlags value under the instance lock, which j1 sets to 1
 * before calling m1 outside the lock, i1 tests for nonzero and e1 clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.customview.ProgressIndicatorView;

public final class SnapCarouselBinding extends ProgressListBinding {

	public static final SparseIntArray viewsWithIds;
	public long dirtyFlags;

	static {
		// Filled once during class initialisation, mapping the carousel's recycler view id to 1
		// and the indicator id to 2.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.snap_scroll_recycler_view, 1);
		viewsWithIds.put(R.id.indicator_view, 2);
	}

	public SnapCarouselBinding(
			Object obj, View view, ProgressIndicatorView progressIndicatorView, ConstraintLayout constraintLayout,
			RecyclerView recyclerView) {
		super(obj, view, progressIndicatorView, constraintLayout, recyclerView);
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
		m1();
	}
}
