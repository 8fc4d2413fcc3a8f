/*
 * Binds a lesson card showing a quote, an image and action buttons. The constructor hands fifteen
 * views plus the root straight to the superclass, and this class keeps only a flag word for
 * pending work. j1 sets the flag to 1 and calls m1, i1 reports any non-zero value, and e1 resets
 * it to 0; each touches the flag only under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class MediaQuoteH680Binding extends LessonCardBinding {

	/**
	 * Filled by the static block at the end of the class, with nineteen ids at slots 1 to 19. Java
	 * runs that block at class initialization, before any instance exists, so its place after the
	 * methods does not matter.
	 */
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Starts at 0, so i1 returns false until j1 has run.
	 */
	public long mDirtyFlags;

	public MediaQuoteH680Binding(Object _bindingComponent, View _root, ImageView _ambience, TextView _author, SilentlyCheckableToggleButton _favourite, Button _finishButton, ImageView _image, CardView _imageCardView, ConstraintLayout _imageContainer, View _overlay, TextView _quote, TextView _quoteAuthor, Button _replayButton, ImageView _shareQuote, ImageView _startQuote, ImageView _share, TextView _title) {
		// The arguments are passed on in the order they arrive; the superclass decides where each
		// one is kept.
		super(_bindingComponent, _root, _ambience, _author, _favourite, _finishButton, _image, _imageCardView, _imageContainer, _overlay, _quote, _quoteAuthor, _replayButton, _shareQuote, _startQuote, _share, _title);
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
			// Worked case: right after j1 the flag is 1, so this returns true; after e1 it is 0
			// and the method falls through to false.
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
		// Runs outside the synchronized block, so j1 never calls m1 while holding this object's
		// monitor.
		this.m1();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.start_margin_guideline, 1);
		sViewsWithIds.put(R.id.end_margin_guideline, 2);
		sViewsWithIds.put(R.id.finish_button, 3);
		sViewsWithIds.put(R.id.replay_button, 4);
		sViewsWithIds.put(R.id.actions_container, 5);
		sViewsWithIds.put(R.id.ambience, 6);
		sViewsWithIds.put(R.id.favourite, 7);
		sViewsWithIds.put(R.id.share, 8);
		sViewsWithIds.put(R.id.author, 9);
		// The title and image ids, at slots 10 and 13, come from com.appsflyer.R; the other ids
		// come from the app's own R.
		sViewsWithIds.put(com.appsflyer.R.id.title, 10);
		sViewsWithIds.put(R.id.image_bottom_guideline, 11);
		sViewsWithIds.put(R.id.image_card_view, 12);
		sViewsWithIds.put(com.appsflyer.R.id.image, 13);
		sViewsWithIds.put(R.id.overlay, 14);
		sViewsWithIds.put(R.id.quote_guideline, 15);
		sViewsWithIds.put(R.id.quote, 16);
		sViewsWithIds.put(R.id.quote_author, 17);
		sViewsWithIds.put(R.id.share_quote, 18);
		sViewsWithIds.put(R.id.start_quote, 19);
	}
}
