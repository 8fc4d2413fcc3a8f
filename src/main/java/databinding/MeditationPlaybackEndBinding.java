/*
 * Binds the screen shown when playback ends. The public constructor maps the children of root into
 * a twelve-slot array using viewIds. The private constructor reads those slots, clears the tag of
 * the container in slot 0 and registers itself as the root's dataBinding tag. The public
 * constructor then calls j1, which sets the dirty flag to 1 and calls m1. i1 reports pending work
 * until e1 clears the flag, and all flag access happens under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;
import f4.e_2;

public final class MeditationPlaybackEndBinding extends SimpleBinding {
    /**
     * Maps each resource id to a slot. Eleven ids fill slots 1 to 11, and the unlisted slot 0 is
     * the container cast in the private constructor, so there are twelve slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        viewIds.put(R.id.top_panel_layout, 1);
        viewIds.put(R.id.icon_close, 2);
        viewIds.put(R.id.icon_share, 3);
        viewIds.put(R.id.icon_favourite, 4);
        viewIds.put(R.id.heading, 5);
        viewIds.put(R.id.heading_barrier, 6);
        viewIds.put(R.id.quote, 7);
        viewIds.put(R.id.quote_by, 8);
        viewIds.put(R.id.share_quote, 9);
        viewIds.put(R.id.progress, 10);
        viewIds.put(R.id.tap_anywhere_to_finish, 11);
    }
    
    /**
     * The private constructor sets this to -1, and j1 then sets it to 1 before the public
     * constructor returns.
     */
    public long dirtyFlags;

    public MeditationPlaybackEndBinding(View root) {
        // 12 is the eleven mapped ids plus slot 0. Adding an id to viewIds means raising this
        // count with it.
        this(root, e_2.l1(root, 12, null, viewIds));
        // Runs after the private constructor has finished, so the -1 stored there is replaced by
        // 1.
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private MeditationPlaybackEndBinding(View root, Object[] views) {
        super(root, 0, null);
        TextView heading;
        Barrier headingBarrier;
        ImageView iconClose;
        SilentlyCheckableToggleButton iconFavourite;
        ImageView iconShare;
        TextView progress;
        TextView quote;
        TextView quoteBy;
        Button shareQuote;
        TextView tapAnywhereToFinish;
        ConstraintLayout topPanelLayout;
        heading = (TextView) views[5];
        headingBarrier = (Barrier) views[6];
        iconClose = (ImageView) views[2];
        iconFavourite = (SilentlyCheckableToggleButton) views[4];
        iconShare = (ImageView) views[3];
        progress = (TextView) views[10];
        quote = (TextView) views[7];
        quoteBy = (TextView) views[8];
        shareQuote = (Button) views[9];
        tapAnywhereToFinish = (TextView) views[11];
        topPanelLayout = (ConstraintLayout) views[1];
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get it back with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	// Returns true for any non-zero value, including the -1 left by the private
        	// constructor.
        	return (dirtyFlags != 0L);
        }
    }
}
