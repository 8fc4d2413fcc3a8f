/*
 * Binds a stat row with a label, a value and an icon through ImageTextBinding2. j1 sets the flag
 * word to 1 and calls m1, i1 tests it and e1 clears it, each under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class QuestionOptionStatBinding extends ImageTextBinding2 {

	/**
	 * Pairs the label, value and icon ids with slots 1 to 3, where icon comes from
	 * com.appsflyer.R.
	 */
	public static final SparseIntArray viewsWithIds;
	/**
	 * Starts at 0 because the constructor does not call j1.
	 */
	public long dirtyFlags;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.label, 1);
		viewsWithIds.put(R.id.value, 2);
		viewsWithIds.put(com.appsflyer.R.id.icon, 3);
	}

	public QuestionOptionStatBinding(View view, ImageView imageView, TextView textView,
								 TextView textView2, ConstraintLayout constraintLayout,
								 Object obj) {
		// ImageTextBinding2 takes the root first and the binding component last.
		super(view, imageView, textView, textView2, constraintLayout, obj);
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
			// Both returns happen inside the lock, so the answer reflects one consistent read.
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
		m1();
	}
}
