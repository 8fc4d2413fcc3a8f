/*
 * Builds the player screen's binding from an inflated root. mapBindings fills 27 slots from the
 * include and id tables, and the private constructor hands view slots to the MainFeedBinding
 * constructor while keeping three nested chapter bindings of its own. Each state method acts on
 * dirtyFlags and then on the chapters in first, second, third order. Those calls make no null
 * check, so the layout has to supply all three includes. The constructor ends with invalidateAll,
 * so a new instance stays pending until clearDirtyFlags runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class PlayerControlsBinding2 extends MainFeedBinding {

	public static final includes.IncludedLayouts sIncludes = new includes.IncludedLayouts(27);

	static {
		// Slot 1 carries three includes of layout_chapter at slots 2, 3 and 4. The constructor
		// reads them back as firstChapter, secondChapter and thirdChapter, in that order.
		sIncludes.setIncludes(1, new int[] {2,3,4}, new int[] {R.layout.layout_chapter,R.layout.layout_chapter,R.layout.layout_chapter}, new String[] {"layout_chapter","layout_chapter","layout_chapter"});
	}

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Views with ids take slots 5 to 26. Together with slots 0 and 1 and the three includes,
		// that accounts for all 27 entries of the array.
		sViewsWithIds.put(R.id.background_overlay, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(R.id.subtitles_toggle, 7);
		sViewsWithIds.put(R.id.tracks_count, 8);
		sViewsWithIds.put(R.id.tracks_count_and_title_space, 9);
		sViewsWithIds.put(com.appsflyer.R.id.title, 10);
		sViewsWithIds.put(R.id.author, 11);
		sViewsWithIds.put(R.id.author_and_actions_space, 12);
		sViewsWithIds.put(R.id.exo_play, 13);
		sViewsWithIds.put(R.id.exo_ffwd, 14);
		sViewsWithIds.put(R.id.exo_rew, 15);
		sViewsWithIds.put(R.id.skip_back, 16);
		sViewsWithIds.put(R.id.skip_forward, 17);
		sViewsWithIds.put(R.id.progressText, 18);
		sViewsWithIds.put(R.id.duration, 19);
		sViewsWithIds.put(R.id.actions_container, 20);
		sViewsWithIds.put(R.id.ambience, 21);
		sViewsWithIds.put(R.id.favourite, 22);
		sViewsWithIds.put(R.id.share, 23);
		sViewsWithIds.put(R.id.timer, 24);
		sViewsWithIds.put(R.id.actions_and_chapters_space, 25);
		sViewsWithIds.put(R.id.loading, 26);
	}

	public final SeekBarBinding secondChapter;

	public final SeekBarBinding firstChapter;

	public final SeekBarBinding thirdChapter;

	public long dirtyFlags = -1L;

	public PlayerControlsBinding2(View root) {
		this(root, f4.e_2.mapBindings(root, 27, sIncludes, sViewsWithIds));
	}

	private PlayerControlsBinding2(View root, Object[] bindings) {
		// Arguments are positional against the base constructor. For example, slot 21 (ambience)
		// is passed first and slot 6 (toolbar) second to last, and one argument is a literal null
		// read from no slot. Renumbering the id table means updating this list in step.
		super(null, root, (ImageView) bindings[21], (TextView) bindings[11], (View) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[19], (ImageView) bindings[14], (SilentlyCheckableToggleButton) bindings[13], (ImageView) bindings[15], (SilentlyCheckableToggleButton) bindings[22], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[26], null, (TextView) bindings[18], (ImageView) bindings[23], (ImageView) bindings[16], (ImageView) bindings[17], (SilentlyCheckableToggleButton) bindings[7], (ImageView) bindings[24], (TextView) bindings[10], (Toolbar) bindings[6], (TextView) bindings[8]);

		actionRow.setTag(null);

		contentLayout.setTag(null);

		SeekBarBinding chapterItemBinding;
		chapterItemBinding = (SeekBarBinding) bindings[2];
		this.firstChapter = chapterItemBinding;
		// A nested chapter learns its owner only when its slot was filled.
		if (this.firstChapter != null) {
			this.firstChapter.owner = this;
		}
		SeekBarBinding chapterItemBinding1;
		chapterItemBinding1 = (SeekBarBinding) bindings[3];
		this.secondChapter = chapterItemBinding1;
		if (this.secondChapter != null) {
			this.secondChapter.owner = this;
		}
		SeekBarBinding chapterItemBinding2;
		chapterItemBinding2 = (SeekBarBinding) bindings[4];
		this.thirdChapter = chapterItemBinding2;
		if (this.thirdChapter != null) {
			this.thirdChapter.owner = this;
		}

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// The checks short-circuit: the own flag comes first, then firstChapter, secondChapter and
		// thirdChapter. For example, with flags at 0 and only thirdChapter pending, all three
		// checks run and the result is true.
		if (this.firstChapter.hasPendingBindings()) {
			return true;
		}
		if (this.secondChapter.hasPendingBindings()) {
			return true;
		}
		if (this.thirdChapter.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1L;
		}
		this.firstChapter.invalidateAll();
		this.secondChapter.invalidateAll();
		this.thirdChapter.invalidateAll();
		requestRebind();
	}

	@Override
	public final void clearDirtyFlags() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
		this.firstChapter.clearPendingBindings();
		this.secondChapter.clearPendingBindings();
		this.thirdChapter.clearPendingBindings();
	}
}
