/*
 * Builds a course card's binding from an inflated root. mapBindings fills a 12-slot array from the
 * include and id tables, and the private constructor passes five slots to the ImageRowBinding
 * constructor. It then links the nested label binding back to this owner, stores this instance on
 * the root under the dataBinding key and marks everything dirty. hasPendingBindings, invalidateAll
 * and clearDirtyFlags each consult dirtyFlags first and then the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class CourseCardBinding extends ImageRowBinding {

	public static final includes.IncludedLayouts sIncludes = new includes.IncludedLayouts(12);

	static {
		// Slot 1 carries one include: slot 2 becomes the layout_is_new_label binding, which the
		// constructor passes on as a TextBinding.
		sIncludes.setIncludes(1, new int[] {2}, new int[] {R.layout.layout_is_new_label}, new String[] {"layout_is_new_label"});
	}

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.image_card_view, 3);
		sViewsWithIds.put(R.id.teacher_image, 4);
		sViewsWithIds.put(R.id.teacher, 5);
		sViewsWithIds.put(com.appsflyer.R.id.title, 6);
		sViewsWithIds.put(R.id.text_guideline, 7);
		sViewsWithIds.put(R.id.title_offset, 8);
		sViewsWithIds.put(R.id.sessions, 9);
		sViewsWithIds.put(R.id.icon_plus, 10);
		sViewsWithIds.put(R.id.icon_completed, 11);
	}

	public long dirtyFlags = -1L;

	public CourseCardBinding(View root) {
		this(root, f4.e_2.mapBindings(root, 12, sIncludes, sViewsWithIds));
	}

	private CourseCardBinding(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[11], (ImageView) bindings[10], (TextBinding) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);

		if (includedLayout != null) {
			includedLayout.owner = this;
		}

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
		constraintLayout.setTag(null);

		rootLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (includedLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// This class uses the value 2 where its sibling bindings use 1. Because the
			// constructor ends by calling this, a new card holds 2, not the initializer's -1, and
			// reports pending until clearDirtyFlags runs.
			dirtyFlags = 2L;
		}
		includedLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final void clearDirtyFlags() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
		includedLayout.clearPendingBindings();
	}
}
