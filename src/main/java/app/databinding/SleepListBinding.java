/*
 * Builds a list screen's binding from an inflated root with no includes. mapBindings fills three
 * slots, and the RecyclerView and toolbar slots go to the ContainerBindingBase constructor with a
 * literal 0. The root layout's plain tag is then cleared, and this instance is stored under the
 * dataBinding key.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class SleepListBinding extends ContainerBindingBase {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.sleep_recycler_view, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
	}

	public long dirtyFlags = -1L;

	public SleepListBinding(View root) {
		this(root, f4.e_2.mapBindings(root, 3, null, sViewsWithIds));
	}

	private SleepListBinding(View root, Object[] bindings) {
		super(null, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		// Called last in the constructor, so a new instance holds 1 rather than the field's
		// initial -1 and reports pending bindings until clearDirtyFlags sets it to 0.
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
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
