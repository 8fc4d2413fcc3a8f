/*
 * Holds a pending-rebind flag for a playlist card whose background, duration, image card, plus
 * icon, title and main layout arrive as constructor arguments and go unchanged to the base class.
 * A single long under the instance lock is set to 1 by j1 before it calls m1, tested for nonzero
 * by i1 and cleared by e1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class FeedPlaylistBinding extends CardItemBaseBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Java's default of 0 keeps i1 false until the first j1.
	 */
	public long mDirtyFlags;

	public FeedPlaylistBinding(Object _bindingComponent, View _root, ImageView _background, TextView _duration, CardView _imageCardView, ImageView _plus, TextView _title, ConstraintLayout _mainView) {
		super(_bindingComponent, _root, _background, _duration, _imageCardView, _plus, _title, _mainView);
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
		// Slots 1 to 5 go in the order card, background, plus, title, duration.
		sViewsWithIds.put(R.id.image_card_view, 1);
		sViewsWithIds.put(R.id.background, 2);
		sViewsWithIds.put(R.id.plus, 3);
		sViewsWithIds.put(com.appsflyer.R.id.title, 4);
		sViewsWithIds.put(R.id.duration, 5);
	}
}
