/*
 * Builds a bottom sheet's binding from an inflated root with no includes. mapBindings fills four
 * slots: slots 1 to 3 go to the ScrollListBinding constructor as the nested scroll view, the
 * button and the RecyclerView, and slot 0 is the root layout. With no nested bindings, the pending
 * state is just dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class PrivoBexBottomSheetBinding extends ScrollListBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.nested_scroll_view, 1);
		sViewsWithIds.put(R.id.single_details_bs_recycler_view, 2);
		sViewsWithIds.put(R.id.play_button, 3);
	}

	public long dirtyFlags = -1L;

	public PrivoBexBottomSheetBinding(View root) {
		this(root, f4.e_2.mapBindings(root, 4, null, sViewsWithIds));
	}

	private PrivoBexBottomSheetBinding(View root, Object[] bindings) {
		super(null, root, (NestedScrollView) bindings[1], (Button) bindings[3], (RecyclerView) bindings[2]);

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Read under the same lock that invalidateAll and clearDirtyFlags write under. After
			// construction the value is 1, so this returns true until clearDirtyFlags sets it to
			// 0.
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
