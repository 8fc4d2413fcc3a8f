/*
 * Keeps a pending-rebind flag for a feature card whose image, card and layout views are passed in
 * already resolved. The flag is a single long guarded by the instance lock: j1 sets it, i1 reads
 * it and e1 clears it. The static map gives the card and image ids slots 1 and 2.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class FeatureItemBinding extends CardImageBinding {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		// SparseIntArray.append acts like put when a key is not larger than those already present,
		// so the map holds the same pairs whatever order the ids have.
		sViewIdMap.append(R.id.image_card_view, 1);
		sViewIdMap.append(com.appsflyer.R.id.image, 2);
	}

	/**
	 * Defaults to 0, so i1 is false until j1 runs.
	 */
	public long dirtyFlags;

	public FeatureItemBinding(View root, ImageView imageView,
			CardView imageCardView,
			ConstraintLayout constraintLayout, Object parent) {
		super(root, imageView, imageCardView, constraintLayout,  parent);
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		m1();
	}

}
