/*
 * Binds a progress view with its progress text and a description, holding pending-binding state in
 * one dirty-flag field guarded by this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class AnimatedSeekBarBinding extends LoadingBinding2 {

	/**
	 * Created inline and then filled by the static block: progress_text is slot 1, progress is
	 * slot 2 and description is slot 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.progress_text, 1);
		sViewsWithIds.put(R.id.progress, 2);
		sViewsWithIds.put(R.id.description, 3);
	}

	public long dirtyFlags;

	public AnimatedSeekBarBinding(Object bindingComponent,
			View root, ConstraintLayout rootLayout,
			ProgressBar progress, TextView progressText) {
		super(bindingComponent, root, rootLayout, progress, progressText);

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
			return dirtyFlags != 0;
		}
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 0x1l;
		}
		// Called outside the synchronized block, after the flag already reads 1.
		m1();
	}

}
