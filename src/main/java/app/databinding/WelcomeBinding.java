/*
 * Concrete binding for the welcome screen. viewsWithIds maps ten view ids to slots 1 to 10, and
 * e_2.l1 fills an 11-slot array from the root. The private constructor passes those views to
 * LottieScrollBinding in that class's own argument order. It then tags the root and calls j1,
 * which sets dirtyFlags to 1 and calls m1. No includes are declared, so e1, i1 and j1 touch only
 * this binding's flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;

import f4.e_2;

public final class WelcomeBinding extends LottieScrollBinding
 {

	public static final SparseIntArray viewsWithIds;
	static
	{
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.nested_scroll_view, 1);
		viewsWithIds.put(R.id.scroll_container, 2);
		// This id comes from the com.appsflyer R class rather than the app's own, so slot 3 binds
		// to whichever view carries that id.
		viewsWithIds.put(com.appsflyer.R.id.title, 3);
		viewsWithIds.put(R.id.description, 4);
		viewsWithIds.put(R.id.divider, 5);
		viewsWithIds.put(R.id.progress_bar, 6);
		viewsWithIds.put(R.id.share_image_container, 7);
		viewsWithIds.put(R.id.share_image_internal, 8);
		viewsWithIds.put(R.id.start_button, 9);
		viewsWithIds.put(R.id.login_button, 10);
	}

	public WelcomeBinding(View root)
	{
		this(root, e_2.l1(root, 11, null, viewsWithIds));
	}

	private WelcomeBinding(View root, Object[] bindings)
	{
		// Argument order differs from slot order: slot 10, the login button cast to TextView, goes
		// first, and slot 3, the title, goes last.
		super(null, root, (TextView) bindings[10], (View) bindings[5], (TextView) bindings[4], (NestedScrollView) bindings[1], (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[2], (CardView) bindings[7], (ImageView) bindings[8], (Button) bindings[9], (TextView) bindings[3]);
		// Slot 0 is the root CoordinatorLayout. Its plain tag is cleared before the root view gets
		// the keyed dataBinding tag.
		CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean i1()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void j1()
	{
		synchronized (this)
		{
			dirtyFlags = 0x1L;
		}
		m1();
	}

	/**
	 * All bits start set, so i1 reports true until j1 sets the flags to 1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
