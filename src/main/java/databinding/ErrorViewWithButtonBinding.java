/*
 * Tracks a pending-rebind flag for an error view whose button and root layout are supplied by the
 * caller. j1 sets the flag to 1 and calls m1, i1 returns true only for a nonzero flag, and e1
 * zeroes it. Every access to the flag holds the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ErrorViewWithButtonBinding extends ButtonLayoutBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Default 0 means i1 is false until j1 first runs.
	 */
	public long mDirtyFlags;

	public ErrorViewWithButtonBinding(View _root, Button _button, ConstraintLayout _rootView, Object _bindingComponent) {
		super(_root, _button, _rootView, _bindingComponent);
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
		// The title takes slot 1 and the button slot 2.
		sViewsWithIds.put(R.id.text_error_title, 1);
		sViewsWithIds.put(R.id.button, 2);
	}
}
