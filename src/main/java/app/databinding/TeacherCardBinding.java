/*
 * Binds a teacher card of seven views, one of them an included label layout with its own
 * TextBinding. The constructor gets the views through the include table and id map, links the
 * included binding back to this one, then marks everything dirty. e1, i1 and j1 each act on this
 * binding's flags and then pass on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class TeacherCardBinding extends ImageRowBinding {

	public static final d9.u_2 sIncludes = new d9.u_2(7);
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		String[] names = { "layout_is_new_label" };
		// Slot 1 declares one include, placed at binding index 2 and inflated from
		// layout_is_new_label; the constructor casts index 2 to TextBinding.
		sIncludes.W(1, new int[] { 2 },
				new int[] { R.layout.layout_is_new_label }, names);

		sViewIdMap.append(R.id.image_card_view, 3);
		sViewIdMap.append(R.id.teacher_image, 4);
		sViewIdMap.append(R.id.icon_plus, 5);
		sViewIdMap.append(R.id.icon_completed, 6);
	}

	public long dirtyFlags = -1;

	public TeacherCardBinding(View root) {
		this(root, f4.e_2.l1(root, 7, sIncludes, sViewIdMap));
	}

	// Binds the views found in the inflated layout.
	private TeacherCardBinding(View root, Object[] bindings) {
		// Indices 3 to 6 come from the id map above, and index 0 is the card's root layout.
		super(null, root, (ImageView) bindings[6], (ImageView) bindings[5],
				(TextBinding) bindings[2], (ImageView) bindings[4],
				(ConstraintLayout) bindings[0]);

		if (includedLayout != null) {
			// Points the included binding's Z field back at this card binding.
			includedLayout.Z = this;
		}
		((ConstraintLayout) bindings[1]).setTag(null);
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		j1();
	}

	// Clears the pending-binding flags, also in the included layout.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.includedLayout.f1();
	}

	// Whether any binding, own or included, is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.includedLayout.i1())
			return true;
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		this.includedLayout.j1();
		m1();
	}

}
