/*
 * Binds an image card layout into a ProgressCardBinding; the layout has title, author, duration,
 * progress bar, two overlays and three icons. The static table gives each view id a slot. The
 * public constructor passes that table to e_2.l1 with a size of 15, and the private constructor
 * casts the returned slots into the superclass. The flag methods keep one bit that j1 sets, e1
 * clears and i1 reports, with no child bindings involved.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import f4.e_2;

public final class ImageWithIconsTextProgressOverlayBinding extends ProgressCardBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    // View ids mapped to their slots in the bindings array.
    static {
        // Slots run from 1 to 14, and slot 0 is the root ConstraintLayout whose tag the
        // constructor clears, which matches the 15 passed to l1.
        viewIndexes = new SparseIntArray();
        viewIndexes.put( R.id.image_card_view, 1);
        viewIndexes.put( R.id.image_container, 2);
        viewIndexes.put( com.appsflyer.R.id.image, 3);
        viewIndexes.put( R.id.overlay_with_gradient, 4);
        viewIndexes.put( R.id.overlay_flat, 5);
        viewIndexes.put( R.id.bottom_guideline, 6);
        viewIndexes.put( R.id.progress, 7);
        viewIndexes.put( R.id.duration, 8);
        viewIndexes.put( com.appsflyer.R.id.title, 9);
        viewIndexes.put( R.id.gradient_barrier, 10);
        viewIndexes.put( R.id.author, 11);
        viewIndexes.put( R.id.icon_watched, 12);
        viewIndexes.put( R.id.icon_favorite, 13);
        viewIndexes.put( R.id.icon_locked, 14);
    }

    public ImageWithIconsTextProgressOverlayBinding(View rootView) {
        this(rootView, e_2.l1(rootView, 15, null, viewIndexes));
    }

    private ImageWithIconsTextProgressOverlayBinding(final View rootView, final Object[] bindings) {
        // Eleven of the fourteen id slots go to the superclass, and the argument order does not
        // follow slot order: slot 11 (author) comes first and slot 9 (title) last.
        super(null, rootView, (TextView) bindings[11], (TextView) bindings[8], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[3], (CardView) bindings[1], (View) bindings[5], (View) bindings[4], (ProgressBar) bindings[7], (TextView) bindings[9]);
        TextView author = (TextView) bindings[11];
        Guideline bottomGuideline = (Guideline) bindings[6];
        TextView duration = (TextView) bindings[8];
        Barrier gradientBarrier = (Barrier) bindings[10];
        ImageView iconFavorite = (ImageView) bindings[13];
        ImageView iconLocked = (ImageView) bindings[14];
        ImageView iconWatched = (ImageView) bindings[12];
        ImageView image = (ImageView) bindings[3];
        CardView imageCardView = (CardView) bindings[1];
        ConstraintLayout imageContainer = (ConstraintLayout) bindings[2];
        View overlayFlat = (View) bindings[5];
        View overlayWithGradient = (View) bindings[4];
        ProgressBar progress = (ProgressBar) bindings[7];
        TextView title = (TextView) bindings[9];

        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Ending with j1 means a new binding reports pending work through i1 until e1 clears the
        // flag.
        j1();
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
