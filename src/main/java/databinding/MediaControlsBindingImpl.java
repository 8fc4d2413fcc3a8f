/*
 * Binds a media-controls layout into MediaPlayerBinding2 and owns three chapter bindings built
 * from layout_chapter. The static tables number 26 slots: slot 1 holds the three includes at slots
 * 2 to 4, and slots 5 to 25 are view ids. The constructor casts the returned array into the
 * superclass, stores and links the chapters, tags the root and then calls j1. e1, i1 and j1 act on
 * this binding's flag word and then on each chapter in the same order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import d9.u_2;
import f4.e_2;

public final class MediaControlsBindingImpl extends MediaPlayerBinding2
 {

	public static final u_2 includes = new u_2(26);
	public static final SparseIntArray viewsWithIds;
	static
	{
		// Names, slot numbers and layout ids are three parallel arrays matched by position, so
		// entry 1 pairs slot 3 with layout_chapter.
		String[] includeArray = new String[3];
		includeArray[0] = "layout_chapter";
		includeArray[1] = "layout_chapter";
		includeArray[2] = "layout_chapter";
		int[] includeArray2 = new int[3];
		includeArray2[0] = 2;
		includeArray2[1] = 3;
		includeArray2[2] = 4;
		int[] includeArray3 = new int[3];
		includeArray3[0] = R.layout.layout_chapter;
		includeArray3[1] = R.layout.layout_chapter;
		includeArray3[2] = R.layout.layout_chapter;
		includes.W(1, includeArray2, includeArray3, includeArray);
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.background_overlay, 5);
		viewsWithIds.put(R.id.toolbar, 6);
		viewsWithIds.put(R.id.subtitles_toggle, 7);
		viewsWithIds.put(R.id.exo_play, 8);
		viewsWithIds.put(R.id.exo_ffwd, 9);
		viewsWithIds.put(R.id.exo_rew, 10);
		viewsWithIds.put(R.id.skip_back, 11);
		viewsWithIds.put(R.id.skip_forward, 12);
		viewsWithIds.put(R.id.progressText, 13);
		viewsWithIds.put(R.id.duration, 14);
		viewsWithIds.put(R.id.actions_container, 15);
		viewsWithIds.put(R.id.ambience, 16);
		viewsWithIds.put(R.id.timer, 17);
		viewsWithIds.put(R.id.favourite, 18);
		viewsWithIds.put(R.id.share, 19);
		viewsWithIds.put(R.id.author, 20);
		viewsWithIds.put(com.appsflyer.R.id.title, 21);
		viewsWithIds.put(R.id.image_card_view, 22);
		viewsWithIds.put(com.appsflyer.R.id.image, 23);
		viewsWithIds.put(R.id.overlay, 24);
		viewsWithIds.put(R.id.loading, 25);
	}

	public final SeekBarBinding chapterOne;
	public final SeekBarBinding chapterTwo;
	public final SeekBarBinding chapterThree;

	public MediaControlsBindingImpl(View root)
	{
		this(root, e_2.l1(root, 26, includes, viewsWithIds));
	}

	private MediaControlsBindingImpl(View root, Object[] bindings)
	{
		// As a worked example, slot 16 (R.id.ambience) is the first view argument and slot 6
		// (R.id.toolbar) is the last.
		super(null, root, (ImageView) bindings[16], (TextView) bindings[20], (View) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[14],
				(ImageView) bindings[9], (SilentlyCheckableToggleButton) bindings[8], (ImageView) bindings[10],
				(SilentlyCheckableToggleButton) bindings[18], (ImageView) bindings[23], (CardView) bindings[22], (ConstraintLayout) bindings[0],
				(LottieAnimationView) bindings[25], (View) bindings[24], (TextView) bindings[13], (ImageView) bindings[19], (ImageView) bindings[11],
				(ImageView) bindings[12], (SilentlyCheckableToggleButton) bindings[7], (ImageView) bindings[17], (TextView) bindings[21],
				(Toolbar) bindings[6]);
		LinearLayout actionsContainer = (LinearLayout) bindings[15];
		((LinearLayout) bindings[1]).setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		// The chapter fields are set here, after super, and linked to this binding through Z,
		// because j1 at the end calls into all three.
		this.chapterOne = (SeekBarBinding) bindings[2];
		if (chapterOne != null)
		{
			chapterOne.Z = this;
		}
		this.chapterTwo = (SeekBarBinding) bindings[3];
		if (chapterTwo != null)
		{
			chapterTwo.Z = this;
		}
		this.chapterThree = (SeekBarBinding) bindings[4];
		if (chapterThree != null)
		{
			chapterThree.Z = this;
		}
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
		chapterOne.f1();
		chapterTwo.f1();
		chapterThree.f1();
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
		// Own flags are checked first. The chapters are then asked in order, and the first true
		// answer returns without asking the rest.
		if (chapterOne.i1())
		{
			return true;
		}
		if (chapterTwo.i1())
		{
			return true;
		}
		if (chapterThree.i1())
		{
			return true;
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
		chapterOne.j1();
		chapterTwo.j1();
		chapterThree.j1();
		m1();
	}

	/**
	 * Declared last, but it is still set to all ones right after the super call, before the
	 * constructor body reaches j1, which then sets it to 1.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
