/*
 * Concrete binding for the media player screen. Static tables describe two included layouts at
 * slots 1 and 2 and ten id-matched views at slots 3 to 12, and e_2.l1 fills a 13-slot array from
 * the root view. The constructor hands those slots to MediaPlayerBinding3, links both nested
 * bindings back to this one, tags the root and calls j1. Each of e1, i1 and j1 acts on this
 * binding's dirtyFlags and then on chapterBinding and toolbarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.daltetia.android.R;

import d9.u_2;
import f4.e_2;

public final class VideoPlayerBinding3 extends MediaPlayerBinding3
 {

	public static final u_2 includes = new u_2(13);
	public static final SparseIntArray viewsWithIds;
	static
	{
		String[] includeArray = new String[2];
		includeArray[0] = "layout_media_controls";
		includeArray[1] = "layout_media_quote";
		int[] includeArray2 = new int[2];
		includeArray2[0] = 1;
		includeArray2[1] = 2;
		int[] includeArray3 = new int[2];
		includeArray3[0] = R.layout.layout_media_controls;
		includeArray3[1] = R.layout.layout_media_quote;
		// The three arrays line up by index: layout_media_controls goes to slot 1 with its layout
		// resource, and layout_media_quote goes to slot 2.
		includes.W(0, includeArray2, includeArray3, includeArray);
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.playerView, 3);
		viewsWithIds.put(R.id.skip_to_container, 4);
		viewsWithIds.put(R.id.skip_to_text, 5);
		viewsWithIds.put(R.id.icon_skip, 6);
		viewsWithIds.put(R.id.audio_playback_background_container, 7);
		viewsWithIds.put(R.id.audio_playback_background, 8);
		viewsWithIds.put(R.id.audio_fullscreen_overlay, 9);
		viewsWithIds.put(R.id.fullscreen_progress, 10);
		viewsWithIds.put(R.id.subtitles_container, 11);
		viewsWithIds.put(R.id.subtitles, 12);
	}

	public VideoPlayerBinding3(View root)
	{
		this(root, e_2.l1(root, 13, includes, viewsWithIds));
	}

	private VideoPlayerBinding3(View root, Object[] bindings)
	{
		// Slots 1 and 2 are cast to the nested binding types of the two includes. Slot 6 (the skip
		// icon) and slot 0 (the root ConstraintLayout) are kept out of the superclass call.
		super(null, root, (View) bindings[9], (ImageView) bindings[8], (FrameLayout) bindings[7], (TextView) bindings[10],
				(MediaPlayerBinding2) bindings[1], (LessonCardBinding) bindings[2], (PlayerView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[12], (FrameLayout) bindings[11]);
		ImageView skipIcon = (ImageView) bindings[6];
		ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		// Each nested binding's Z field is pointed at this binding.
		if (chapterBinding != null)
		{
			chapterBinding.Z = this;
		}
		if (toolbarBinding != null)
		{
			toolbarBinding.Z = this;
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
		// Clearing cascades: this binding resets its own flags first, then calls f1 on both nested
		// bindings.
		chapterBinding.f1();
		toolbarBinding.f1();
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
		// Pending changes in a nested binding also count. The checks run chapter first, then
		// toolbar, and stop at the first true.
		if (chapterBinding.i1())
		{
			return true;
		}
		if (toolbarBinding.i1())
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
			// The nonzero flag makes i1 report pending work. Both nested bindings get j1 before m1
			// runs on this one.
			dirtyFlags = 0x4L;
		}
		chapterBinding.j1();
		toolbarBinding.j1();
		m1();
	}

	/**
	 * All bits start set, so i1 reports true until j1 overwrites the flags.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;
}
