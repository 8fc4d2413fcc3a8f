/*
 * Keeps one long of dirty flags for an error view whose title and root layout are passed in.
 * invalidateAll sets it to 1 and calls requestRebind, hasPendingBindings tests it against 0 and
 * clearDirtyFlags resets it, each flag access under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class ErrorViewBinding extends TitleContainerBindingBase {

	/**
	 * Gives the cross icon, error title and try-again ids slots 1 to 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.icon_cross, 1);
		sViewsWithIds.put(R.id.text_error_title, 2);
		sViewsWithIds.put(R.id.try_again, 3);
	}

	/**
	 * Default 0 keeps hasPendingBindings false until invalidateAll runs.
	 */
	public long dirtyFlags;

	public ErrorViewBinding(View root, TextView textErrorTitle, ConstraintLayout rt, Object dataBindingComponent) {
		super(root, textErrorTitle, rt, dataBindingComponent);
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
