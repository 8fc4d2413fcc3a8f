package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class GroupedOptionHeaderBinding extends TextRowBinding {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.append(R.id.divider, 1);
		sViewIdMap.append(com.appsflyer.R.id.title, 2);
		sViewIdMap.append(R.id.description, 3);
	}

	/**
	 * -1 marks everything pending until e1 clears it; the constructor's j1 call sets it to 1.
	 */
	public long dirtyFlags = -1;

	public GroupedOptionHeaderBinding(View root) {
		// 4 is one more than the highest mapped slot, 3, which the constructor reads as
		// bindings[3].
		this(root, f4.e_2.l1(root, 4, null, sViewIdMap));
	}

	// Binds the views found in the inflated layout.
	private GroupedOptionHeaderBinding(View root, Object[] bindings) {
		super(null, root, (ConstraintLayout) bindings[0],
				(TextView) bindings[3], (View) bindings[1],
				(TextView) bindings[2]);
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Runs last, once every view field is assigned.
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
