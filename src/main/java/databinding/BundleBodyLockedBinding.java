/*
 * Binds the locked bundle body. The public constructor passes l1's array to the private one. That
 * constructor casts slot 3 to the claim Button for the superclass, clears the root layout's tag,
 * stores this binding on root under R.id.dataBinding and calls j1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class BundleBodyLockedBinding extends ClaimBaseBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts at -1, with every bit set, so i1 reports pending until the constructor's j1 call
	 * replaces it with 1.
	 */
	public long mDirtyFlags = -1L;

	public BundleBodyLockedBinding(View root) {
		// 4 is one past the highest slot, claim_button at 3.
		this(root, f4.e_2.l1(root, 4, null, sViewsWithIds));
	}

	// Receives the views mapped once from the layout tree.
	private BundleBodyLockedBinding(View root, Object[] bindings) {
		super(null, root, (Button) bindings[3]);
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
		sViewsWithIds.put(R.id.cover_image, 1);
		sViewsWithIds.put(com.appsflyer.R.id.title, 2);
		sViewsWithIds.put(R.id.claim_button, 3);
	}
}
