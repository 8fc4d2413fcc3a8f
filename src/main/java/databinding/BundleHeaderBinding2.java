/*
 * Binds a bundle header variant that receives its views and two included bindings directly as
 * constructor arguments and passes them all to the superclass. Its pending state is split between
 * its own dirtyFlags and the included cardBinding and progressHolder. j1 marks all three and i1
 * checks them in turn, while e1 clears its own flag before calling f1 on each include.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class BundleHeaderBinding2 extends PlayerControlsBinding3 {

	public static final d9.u_2 includedLayouts;
	public long dirtyFlags;
	public static final SparseIntArray viewsWithIds;

	static {
		// Sized 19, one past the highest slot, divider_bottom at 18; the W call lists the two
		// included layouts for slots 1 and 2.
		includedLayouts = new d9.u_2(19);
		includedLayouts.W(0, new int[]{1, 2}, new int[]{R.layout.item_share_prompt, R.layout.layout_offline_download}, new String[]{"item_share_prompt", "layout_offline_download"});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.appsflyer.R.id.image, 3);
		viewsWithIds.put(R.id.cover_image, 4);
		viewsWithIds.put(R.id.hero_barrier, 5);
		viewsWithIds.put(com.appsflyer.R.id.title, 6);
		viewsWithIds.put(R.id.teacher, 7);
		viewsWithIds.put(R.id.icon_fav, 8);
		viewsWithIds.put(R.id.icon_share, 9);
		viewsWithIds.put(R.id.sessions, 10);
		viewsWithIds.put(R.id.progress, 11);
		viewsWithIds.put(R.id.progress_guideline, 12);
		viewsWithIds.put(R.id.description, 13);
		viewsWithIds.put(R.id.start_button, 14);
		viewsWithIds.put(R.id.expiry_counter_container, 15);
		viewsWithIds.put(R.id.expiry_counter, 16);
		viewsWithIds.put(R.id.divider, 17);
		viewsWithIds.put(R.id.divider_bottom, 18);
	}

	public BundleHeaderBinding2(
			Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2,
			TextView textView, View view2, View view3, AbstractSwitchRowBinding abstractSwitchRowBinding,
			TextView textView2, ConstraintLayout constraintLayout2, SilentlyCheckableToggleButton silentlyCheckableToggleButton,
			ImageView imageView3, ProgressBar progressBar, TextView textView3, ButtonCardLayoutBinding buttonCardLayoutBinding,
			Button button, TextView textView4, TextView textView5) {
		super(obj, view, constraintLayout, imageView, imageView2, textView, view2, view3, abstractSwitchRowBinding, textView2, constraintLayout2, silentlyCheckableToggleButton, imageView3, progressBar, textView3, buttonCardLayoutBinding, button, textView4, textView5);
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// The own flag is cleared first, under the lock; the includes are then handled outside it.
		cardBinding.f1();
		progressHolder.f1();
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Returns at the first pending source, so later includes are not asked once one reports
		// pending.
		if (cardBinding.i1()) {
			return true;
		}
		if (progressHolder.i1()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j1() {
		synchronized (this) {
			// Set to a nonzero 4 before j1 is called on both includes and then m1.
			this.dirtyFlags = 4;
		}
		cardBinding.j1();
		progressHolder.j1();
		m1();
	}
}
