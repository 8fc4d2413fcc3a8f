package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.R;

public final class HorizontalListBinding2 extends RecyclerBinding2 {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.append(R.id.horizontal_recycler_view, 1);
	}

	/**
	 * -1 marks everything pending; the constructor's j1 call then sets it to 1.
	 */
	public long dirtyFlags = -1;

	public HorizontalListBinding2(View root) {
		// 2 is one more than the only mapped slot, 1, which holds the RecyclerView; slot 0 is the
		// root ConstraintLayout.
		this(root, f4.e_2.l1(root, 2, null, sViewIdMap));
	}

	// Binds the views found in the inflated layout.
	private HorizontalListBinding2(View root, Object[] bindings) {
		super(null, root,
				(RecyclerView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		j1();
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		m1();
	}

}
