package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.daltetia.android.R;

public final class SearchButtonBinding extends BaseBinding {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.append(R.id.search, 1);
	}

	/**
	 * -1 marks everything pending; the constructor's j1 call then sets it to 1.
	 */
	public long dirtyFlags = -1;

	public SearchButtonBinding(View root) {
		// 2 covers slot 0, the root CardView, and slot 1 from the map.
		this(root, f4.e_2.l1(root, 2, null, sViewIdMap));
	}

	// Binds the views found in the inflated layout.
	private SearchButtonBinding(View root, Object[] bindings) {
		super(root, 0, null);
		((CardView) bindings[0]).setTag(null);
		// Keys this binding onto the root view so that it can be read back from that view.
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
