/*
 * Binds a landing-page layout: the public constructor passes the root, the value 4 and the id
 * table built in the static block to f4.e_2.l1, then the private constructor casts the returned
 * array's entries to their widget types for the superclass. mDirtyFlags, read and written under
 * the instance lock, records whether work is pending; j1 sets it and e1 clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class LandingPageBinding extends MultiLayoutBindingBase {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts with every bit set (-1); the constructor's j1 call replaces it with 1, and e1 resets
	 * it to 0.
	 */
	public long mDirtyFlags = -1L;

	public LandingPageBinding(View root) {
		this(root, f4.e_2.l1(root, 4, null, sViewsWithIds));
	}

	// Receives the views mapped once from the layout tree.
	private LandingPageBinding(View root, Object[] bindings) {
		// Indexes 1 to 3 match the values stored in sViewsWithIds for the image, title and
		// description ids, while index 0 is cast to ConstraintLayout and has its tag cleared.
		super(null, root, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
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
		this.m1();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.landing_page_image, 1);
		sViewsWithIds.put(com.appsflyer.R.id.title, 2);
		sViewsWithIds.put(R.id.description, 3);
	}
}
