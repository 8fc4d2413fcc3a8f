/*
 * Wires a playback screen layout: its controls, texts, toolbar and loading animation go to
 * MainFeedBinding, and three included chapter layouts are kept as SeekBarBinding fields.
 * Pending-binding state spans both levels. j1 marks this binding and then each chapter. i1 asks
 * this binding first and then each chapter in turn. e1 clears this binding's flag before calling
 * f1 on each chapter.
 */
package databinding;

import app.databinding.*;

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

public final class TalkAudioPlaybackBinding extends MainFeedBinding {

	public static final d9.u_2 sIncludes = new d9.u_2(27);
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		String[] names = { "layout_chapter", "layout_chapter",
				"layout_chapter" };
		// Registers three layout_chapter includes in slots 2, 3 and 4 under slot 1. The
		// constructor reads slot 1 as a LinearLayout and slots 2 to 4 as SeekBarBinding.
		sIncludes.W(1, new int[] { 2, 3, 4 }, new int[] { R.layout.layout_chapter,
				R.layout.layout_chapter, R.layout.layout_chapter }, names);

		// Id-mapped views start at slot 5 because slots 0 to 4 are the root, the include parent
		// and the three includes.
		sViewIdMap.append(R.id.background_overlay, 5);
		sViewIdMap.append(R.id.toolbar, 6);
		sViewIdMap.append(R.id.subtitles_toggle, 7);
		sViewIdMap.append(R.id.tracks_count, 8);
		sViewIdMap.append(R.id.tracks_count_and_title_space, 9);
		sViewIdMap.append(com.appsflyer.R.id.title, 10);
		sViewIdMap.append(R.id.author, 11);
		sViewIdMap.append(R.id.author_and_actions_space, 12);
		sViewIdMap.append(R.id.exo_play, 13);
		sViewIdMap.append(R.id.exo_ffwd, 14);
		sViewIdMap.append(R.id.exo_rew, 15);
		sViewIdMap.append(R.id.skip_back, 16);
		sViewIdMap.append(R.id.skip_forward, 17);
		sViewIdMap.append(R.id.progressText, 18);
		sViewIdMap.append(R.id.duration, 19);
		sViewIdMap.append(R.id.actions_container, 20);
		sViewIdMap.append(R.id.ambience, 21);
		sViewIdMap.append(R.id.favourite, 22);
		sViewIdMap.append(R.id.share, 23);
		sViewIdMap.append(R.id.timer, 24);
		sViewIdMap.append(R.id.actions_and_chapters_space, 25);
		sViewIdMap.append(R.id.loading, 26);
	}

	public final SeekBarBinding chapterOne;
	public final SeekBarBinding chapterTwo;
	public final SeekBarBinding chapterThree;

	public long dirtyFlags = -1;

	public TalkAudioPlaybackBinding(View root) {
		// 27 is one past the highest slot, 26 (loading), and matches the size given to sIncludes.
		this(root, f4.e_2.l1(root, 27, sIncludes, sViewIdMap));
	}

	// Binds the views and included chapter layouts found in the inflated layout.
	private TalkAudioPlaybackBinding(View root, Object[] bindings) {
		// Most views reach the super call out of id order. One argument, right after the loading
		// view, is null rather than a slot.
		super(null, root, (ImageView) bindings[21], (TextView) bindings[11],
				(View) bindings[5],
				(LinearLayout) bindings[1],
				(TextView) bindings[19],
				(ImageView) bindings[14],
				(SilentlyCheckableToggleButton) bindings[13],
				(ImageView) bindings[15],
				(SilentlyCheckableToggleButton) bindings[22],
				(ConstraintLayout) bindings[0],
				(LottieAnimationView) bindings[26],
				null,
				(TextView) bindings[18],
				(ImageView) bindings[23],
				(ImageView) bindings[16],
				(ImageView) bindings[17],
				(SilentlyCheckableToggleButton) bindings[7],
				(ImageView) bindings[24],
				(TextView) bindings[10],
				(Toolbar) bindings[6],
				(TextView) bindings[8]);

		actionRow.setTag(null);
		rootView.setTag(null);
		this.chapterOne = (SeekBarBinding) bindings[2];
		// Each chapter gets this binding in its Z field only when its slot is non-null.
		if (this.chapterOne != null) {
			this.chapterOne.Z = this;
		}
		this.chapterTwo = (SeekBarBinding) bindings[3];
		if (this.chapterTwo != null) {
			this.chapterTwo.Z = this;
		}
		this.chapterThree = (SeekBarBinding) bindings[4];
		if (this.chapterThree != null) {
			this.chapterThree.Z = this;
		}
		root.setTag(R.id.dataBinding, this);
		// j1 calls into all three chapters, so construction finishes only when slots 2 to 4 hold
		// bindings; a null chapter throws NullPointerException here.
		j1();
	}

	// Clears the pending-binding flags, also in the included layouts.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.chapterOne.f1();
		this.chapterTwo.f1();
		this.chapterThree.f1();
	}

	// Whether any binding, own or included, is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			// The own flag is read under the lock. The chapter checks run after the lock is
			// released and stop at the first chapter that reports true.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.chapterOne.i1())
			return true;
		if (this.chapterTwo.i1())
			return true;
		if (this.chapterThree.i1())
			return true;
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			dirtyFlags = 0x1l;
		}
		this.chapterOne.j1();
		this.chapterTwo.j1();
		this.chapterThree.j1();
		m1();
	}

}
