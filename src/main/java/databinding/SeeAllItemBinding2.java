/*
 * Holds the views of a list item with an image, header, title, author line, favourite, share, plus
 * and forward icons and a divider, and tracks pending rebind work in one dirty flag under the
 * instance lock. j1 sets the flag to 1 and then calls m1, e1 clears it, and i1 tests it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class SeeAllItemBinding2 extends ImageOverlayItemBinding {

	/**
	 * Blank final field, assigned once in the static block at the end of the class. Eleven ids map
	 * to slots 1 through 11, and two of them are guideline ids.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts at 0, because the constructor only forwards its views.
	 */
	public long mDirtyFlags;

	public SeeAllItemBinding2(Object _bindingComponent, View _root, TextView _authorDuration, View _bottomDivider, ConstraintLayout _container, SilentlyCheckableToggleButton _favIcon, ImageView _fwdIcon, TextView _header, ImageView _icon, ImageWithIconsAndTextOverlayLayout _image, ImageView _plus, ImageView _shareIcon, TextView _title) {
		super(_bindingComponent, _root, _authorDuration, _bottomDivider, _container, _favIcon, _fwdIcon, _header, _icon, _image, _plus, _shareIcon, _title);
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
		sViewsWithIds.put(R.id.title_divider_guideline, 1);
		sViewsWithIds.put(R.id.author_divider_guideline, 2);
		sViewsWithIds.put(com.appsflyer.R.id.image, 3);
		sViewsWithIds.put(com.appsflyer.R.id.title, 4);
		sViewsWithIds.put(R.id.header, 5);
		sViewsWithIds.put(R.id.author_duration, 6);
		sViewsWithIds.put(R.id.fav_icon, 7);
		sViewsWithIds.put(R.id.share_icon, 8);
		sViewsWithIds.put(R.id.plus, 9);
		sViewsWithIds.put(R.id.fwd_icon, 10);
		sViewsWithIds.put(R.id.bottom_divider, 11);
	}
}
