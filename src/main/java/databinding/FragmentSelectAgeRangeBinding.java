/*
 * Binds an age-range selection form. The public constructor maps eleven view slots from the root.
 * The private constructor passes the description, radio group, skip, title and toolbar to
 * RadioFormBinding, clears the root ConstraintLayout's tag, stores this binding on the root and
 * marks it dirty through j1. Under the instance monitor, e1 clears that flag and i1 reports
 * whether it is nonzero.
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

public final class FragmentSelectAgeRangeBinding extends RadioFormBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Holds -1 only until the constructor's j1 call sets it to 1; e1 later brings it to 0.
	 */
	public long mDirtyFlags = -1L;

	public FragmentSelectAgeRangeBinding(View root) {
		this(root, f4.e_2.l1(root, 11, null, sViewsWithIds));
	}

	// Receives the views mapped once from the layout tree.
	private FragmentSelectAgeRangeBinding(View root, Object[] bindings) {
		// Slots are taken out of id order: 9 is the description, 10 the radio group, 4 skip, 8 the
		// title and 3 the toolbar. The guideline, scroll view and container slots (1, 2, 5, 6, 7)
		// are mapped but not kept.
		super(null, root, (TextView) bindings[9], (MCRadioGroup) bindings[10], (TextView) bindings[4], (TextView) bindings[8], (Toolbar) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		(root).setTag(R.id.dataBinding, this);
		this.j1();
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if ((this.mDirtyFlags != 0L)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// m1 runs after the lock is released.
		this.m1();
	}

	static {
		// The field has no initializer, so this block is its only assignment. It runs once at
		// class initialization, before any constructor can pass the map to l1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.start_margin_guideline, 1);
		sViewsWithIds.put(R.id.end_margin_guideline, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.skip, 4);
		sViewsWithIds.put(R.id.scroll_view, 5);
		sViewsWithIds.put(com.appsflyer.R.id.container, 6);
		sViewsWithIds.put(R.id.heading_guideline, 7);
		sViewsWithIds.put(com.appsflyer.R.id.title, 8);
		sViewsWithIds.put(R.id.description, 9);
		sViewsWithIds.put(R.id.radio_group, 10);
	}
}
