/*
 * Binds a course session row with session, title, icon, description and bottom divider views over
 * ItemCardBinding. The public constructor maps seven slots through e_2.l1. The private one hands
 * them on by slot, clears the root tag and calls j1, so dirtyFlags goes from -1 to 1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class CourseSessionItemBinding extends ItemCardBinding {

	public long dirtyFlags = -1L;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.session, 1);
		viewsWithIds.put(com.appsflyer.R.id.title, 2);
		viewsWithIds.put(com.appsflyer.R.id.icon, 3);
		// title_barrier takes slot 4, which the constructor does not pass on.
		viewsWithIds.put(R.id.title_barrier, 4);
		viewsWithIds.put(R.id.description, 5);
		viewsWithIds.put(R.id.bottom_divider, 6);
	}

	public CourseSessionItemBinding(View view) {
		this(view, f4.e_2.l1(view, 7, null, viewsWithIds));
	}

	// Receives the child views mapped once by the public constructor.
	private CourseSessionItemBinding(View view, Object[] bindings) {
		// The parent receives slots in the order 6, 5, 3, 1, 2: divider, description, icon,
		// session and title.
		super(null, view, (View) bindings[6], (TextView) bindings[5], (ImageView) bindings[3],
				(TextView) bindings[1], (TextView) bindings[2]);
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
