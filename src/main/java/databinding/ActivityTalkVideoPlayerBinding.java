/*
 * Binds the talk video player's layout from six slots: the root at 0, the item_error_dialog
 * include at 1, and the background view, background overlay, PlayerView and progress bar at 2 to
 * 5. The constructor passes these slots to the superclass, links the include held in tertiaryItem
 * back to this binding and marks the binding dirty. i1 and e1 query and clear that state for this
 * binding and the include.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

public final class ActivityTalkVideoPlayerBinding extends ImageOverlayBinding {

	public static final d9.u_2 sIncludes;
	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags = -1L;

	public ActivityTalkVideoPlayerBinding(View root) {
		this(root, f4.e_2.l1(root, 6, sIncludes, sViewsWithIds));
	}

	// Receives the views and included bindings mapped once from the layout tree.
	private ActivityTalkVideoPlayerBinding(View root, Object[] bindings) {
		// The superclass parameter order differs from slot order: bindings[3] is
		// background_overlay as a View, and bindings[2] is background_view as an ImageView.
		super(null, root, 1, (View) bindings[3], (ImageView) bindings[2], (ImageTextBinding) bindings[1], (LottieAnimationView) bindings[5], (PlayerView) bindings[4]);
		// Link the included layout's binding back to this one.
		f4.e_2 includedBinding = (ImageTextBinding) this.tertiaryItem;
		if (includedBinding != null) {
			includedBinding.Z = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		(root).setTag(R.id.dataBinding, this);
		this.j1();
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
		((ImageTextBinding) this.tertiaryItem).f1();
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if ((this.mDirtyFlags != 0L)) {
				return true;
			}
		}
		if (((ImageTextBinding) this.tertiaryItem).i1()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			// 2 is a single bit, so i1 reports pending until e1 resets the flags to zero.
			this.mDirtyFlags = 2L;
		}
		((ImageTextBinding) this.tertiaryItem).j1();
		this.m1();
	}

	static {
		sIncludes = new d9.u_2(6);
		String[] namesArray = new String[1];
		namesArray[0] = "item_error_dialog";
		int[] idsArray = new int[1];
		idsArray[0] = R.layout.item_error_dialog;
		// Root slot 0 owns the only include, placed at slot 1; every other row of the six stays
		// null.
		sIncludes.W(0, new int[]{1}, idsArray, namesArray);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.background_view, 2);
		sViewsWithIds.put(R.id.background_overlay, 3);
		sViewsWithIds.put(R.id.videoView, 4);
		sViewsWithIds.put(R.id.progress_bar, 5);
	}
}
