/*
 * Binds a course-in-progress card with a progress bar, sessions text, teacher image and image
 * card, all passed straight through to ProgressTextImageBinding. The static map assigns view ids
 * to slots 1 to 5, and the dirty-flag methods keep mDirtyFlags under this object's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class CourseInProgressBinding extends ProgressTextImageBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Has no initializer and this constructor does not call j1, so it reads 0 until j1 sets it to
	 * 1.
	 */
	public long mDirtyFlags;

	public CourseInProgressBinding(Object _bindingComponent, View _root, ProgressBar _progress, TextView _sessions, ImageView _teacherImage, ConstraintLayout _imageCardView) {
		super(_bindingComponent, _root, _progress, _sessions, _teacherImage, _imageCardView);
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
		sViewsWithIds.put(R.id.image_card_view, 1);
		sViewsWithIds.put(R.id.teacher_image, 2);
		sViewsWithIds.put(R.id.play, 3);
		sViewsWithIds.put(R.id.progress, 4);
		sViewsWithIds.put(R.id.sessions, 5);
	}
}
