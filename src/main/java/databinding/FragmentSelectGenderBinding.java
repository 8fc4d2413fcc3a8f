/*
 * Binds a gender selection form. The root's eleven mapped slots supply the description, radio
 * group, skip, title and toolbar to RadioToolbarBinding. The root is tagged with this binding and
 * then marked dirty through j1. e1 clears the flag and i1 tests it, both under the instance
 * monitor.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public final class FragmentSelectGenderBinding extends RadioToolbarBinding {

	/**
	 * Initial -1 counts as pending, but the constructor's j1 overwrites it with 1.
	 */
	public long dirtyFlags = -1L;
	public static final SparseIntArray viewsWithIds;

	static {
		// Same slot plan as the other radio forms here: toolbar 3, skip 4, title 8, description 9,
		// radio_group 10.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.start_margin_guideline, 1);
		viewsWithIds.put(R.id.end_margin_guideline, 2);
		viewsWithIds.put(R.id.toolbar, 3);
		viewsWithIds.put(R.id.skip, 4);
		viewsWithIds.put(R.id.scroll_view, 5);
		viewsWithIds.put(com.appsflyer.R.id.container, 6);
		viewsWithIds.put(R.id.heading_guideline, 7);
		viewsWithIds.put(com.appsflyer.R.id.title, 8);
		viewsWithIds.put(R.id.description, 9);
		viewsWithIds.put(R.id.radio_group, 10);
	}

	public FragmentSelectGenderBinding(View view) {
		this(view, f4.e_2.l1(view, 11, null, viewsWithIds));
	}

	// Receives the child views mapped once by the public constructor.
	private FragmentSelectGenderBinding(View view, Object[] bindings) {
		// The arguments follow the superclass order, not slot order: description 9, radio group
		// 10, skip 4, title 8, toolbar 3.
		super(null, view, (TextView) bindings[9], (MCRadioGroup) bindings[10], (TextView) bindings[4],
				(TextView) bindings[8], (Toolbar) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		j1();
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
			// True for any nonzero flag.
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
		// m1 follows once the lock is released.
		m1();
	}
}
