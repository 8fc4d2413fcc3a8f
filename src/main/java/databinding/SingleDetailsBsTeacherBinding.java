/*
 * Binds a teacher row with a circular image, title, name and one included announcement binding,
 * and pairs its own dirty flag with the included one. j1 sets the flag to 2, calls j1 on the
 * included binding and then calls m1. e1 clears the flag and calls f1 on the include, and i1 is
 * true if either one has pending work.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleDetailsBsTeacherBinding extends ItemTeacherBaseBinding {

	public static final d9.u_2 includedLayouts;
	public long dirtyFlags = -1L;
	public static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = new d9.u_2(7);
		// Registers one include, item_announcement, at slot 1; the view ids below fill slots 2 to
		// 6, for seven slots in all.
		includedLayouts.W(0, new int[]{1}, new int[]{R.layout.item_announcement}, new String[]{"item_announcement"});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.appsflyer.R.id.image, 2);
		viewsWithIds.put(com.appsflyer.R.id.title, 3);
		viewsWithIds.put(R.id.name, 4);
		viewsWithIds.put(R.id.icon_forward_arrow, 5);
		viewsWithIds.put(R.id.bottom_divider_barrier, 6);
	}

	public SingleDetailsBsTeacherBinding(View view) {
		this(view, f4.e_2.l1(view, 7, includedLayouts, viewsWithIds));
	}

	// Receives the child views mapped once by the public constructor.
	private SingleDetailsBsTeacherBinding(View view, Object[] bindings) {
		// Slots 4 and 3 are both cast to TextView, so a swapped index would not fail at runtime;
		// it would pass the name view and the title view to each other's parameter.
		super(null, view, (ItemSummaryBinding) bindings[1], (CircleImageView) bindings[2],
				(TextView) bindings[4], (TextView) bindings[3]);
		if (includedItem != null) {
			includedItem.Z = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		includedItem.f1();
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (includedItem.i1()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		includedItem.j1();
		m1();
	}
}
