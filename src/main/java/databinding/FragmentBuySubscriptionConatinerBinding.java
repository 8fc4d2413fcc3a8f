/*
 * Binds a container screen with a fragment frame in slot 1 and an animation view in slot 2, no
 * includes and one dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and clearDirtyFlags resets it without binding
 * any view.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

public final class FragmentBuySubscriptionConatinerBinding extends ContainerBindingBase {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.fragment_container, 1);
		sViewsWithIds.put(R.id.progress_bar, 2);
	}

	public long dirtyFlags = -1L;

	public FragmentBuySubscriptionConatinerBinding(View root) {
		// Three slots: the root ConstraintLayout in 0 and the two id-mapped views in 1 and 2.
		this(root, f4.e_2.mapBindings(root, 3, null, sViewsWithIds));
	}

	private FragmentBuySubscriptionConatinerBinding(View root, Object[] bindings) {
		// The literal 0 is passed to the superclass as given.
		super(null, root, 0, (FrameLayout) bindings[1], (LottieAnimationView) bindings[2]);

		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		constraintLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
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
			// The invalidateAll call at the end of the constructor moves the flag from its initial
			// -1 to 1.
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
