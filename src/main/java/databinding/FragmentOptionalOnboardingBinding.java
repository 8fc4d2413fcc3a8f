/*
 * Binds the optional onboarding screen, passing its description, radio group, title and toolbar to
 * the superclass. The public constructor builds a ten-slot array with sViewsWithIds. The private
 * one clears the root ConstraintLayout's tag, stores itself under the dataBinding tag and calls
 * invalidateAll. dirtyFlags is the one piece of state: invalidateAll sets it to 1 before
 * requestRebind, hasPendingBindings reads it, and clearDirtyFlags zeroes it, all under the
 * binding's lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.radio.MCRadioGroup;

public final class FragmentOptionalOnboardingBinding extends RadioSettingsBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.start_margin_guideline, 1);
		sViewsWithIds.put(R.id.end_margin_guideline, 2);
		sViewsWithIds.put(R.id.scroll_view, 3);
		// The container id, like title below, comes from com.appsflyer.R rather than the app's R.
		sViewsWithIds.put(com.appsflyer.R.id.container, 4);
		sViewsWithIds.put(R.id.heading_guideline, 5);
		sViewsWithIds.put(com.appsflyer.R.id.title, 6);
		sViewsWithIds.put(R.id.description, 7);
		sViewsWithIds.put(R.id.radio_group, 8);
		sViewsWithIds.put(R.id.toolbar, 9);
	}

	/**
	 * Stays -1 until invalidateAll in the constructor sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public FragmentOptionalOnboardingBinding(View root) {
		this(root, f4.e_2.mapBindings(root, 10, null, sViewsWithIds));
	}

	private FragmentOptionalOnboardingBinding(View root, Object[] bindings) {
		// Passed as description (7), radio group (8), title (6) and toolbar (9); the guidelines,
		// scroll view and container are mapped but not kept.
		super(null, root, (TextView) bindings[7], (MCRadioGroup) bindings[8], (TextView) bindings[6], (Toolbar) bindings[9]);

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
