/*
 * Passes a teacher item's views, given directly to the constructor, to IconTextItemBinding. It
 * tracks pending work with one dirty flag under the instance lock: j1 sets it to 1 and calls m1,
 * i1 tests it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class TeacherItemBinding extends IconTextItemBinding {

	public static final SparseIntArray viewsWithIds;
	/**
	 * Has no initializer, so it starts at 0 and i1 reports false until j1 runs; the constructor
	 * does not call j1.
	 */
	public long dirtyFlags;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.image_card_view, 1);
		viewsWithIds.put(R.id.teacher_image, 2);
		viewsWithIds.put(R.id.overlay_with_gradient, 3);
		viewsWithIds.put(com.appsflyer.R.id.title, 4);
	}

	public TeacherItemBinding(
			Object obj, View view, View view2, ImageView imageView, TextView textView,
			ConstraintLayout constraintLayout) {
		super(obj, view, view2, imageView, textView, constraintLayout);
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
