/*
 * Binds the playing-state screen. The public constructor maps the view tree into fifteen slots
 * with viewsWithIds. The private constructor uses only slot 0, clearing that layout's tag, then
 * tags the root with this binding and calls j1. The flag starts at -1; j1 sets it to 1 and calls
 * m1, i1 reports any non-zero value, and e1 stores 0, each under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class MeditationPlaybackPlayingBinding extends SimpleBinding {

	/**
	 * Any non-zero value, including this starting -1, reads as pending in i1.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Holds fourteen ids at slots 1 to 14; slot 0, which the private constructor reads, is the
	 * root layout.
	 */
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.top_panel_layout, 1);
		viewsWithIds.put(R.id.icon_close, 2);
		viewsWithIds.put(R.id.icon_share, 3);
		viewsWithIds.put(R.id.icon_favourite, 4);
		viewsWithIds.put(R.id.heading, 5);
		viewsWithIds.put(R.id.heading_barrier, 6);
		viewsWithIds.put(com.appsflyer.R.id.title, 7);
		viewsWithIds.put(R.id.author, 8);
		viewsWithIds.put(R.id.progress, 9);
		viewsWithIds.put(R.id.exo_play, 10);
		viewsWithIds.put(R.id.pause_layout, 11);
		viewsWithIds.put(R.id.exo_rew, 12);
		viewsWithIds.put(R.id.exo_pause, 13);
		viewsWithIds.put(R.id.exo_ffwd, 14);
	}

	public MeditationPlaybackPlayingBinding(View view) {
		// 15 is the fourteen mapped ids plus slot 0.
		this(view, f4.e_2.l1(view, 15, null, viewsWithIds));
	}

	// Receives the child views mapped once by the public constructor.
	private MeditationPlaybackPlayingBinding(View view, Object[] bindings) {
		super(view, 0, null);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		j1();
	}

	@Override
	public final void e1() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean i1() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void j1() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		// Called after the monitor is released, with the flag already set to 1.
		m1();
	}
}
