/*
 * Holds the views of a rating card (divider, image, title, description, star bar and two reaction
 * labels) and tracks pending rebind work in one dirty flag guarded by the instance lock. j1 sets
 * the flag to 1 and then calls m1, e1 clears it to 0, and i1 reports whether it is nonzero.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.rating.RatingLayout;

public final class RatingStarsBinding extends RatingBinding  {

    /**
     * Maps eight view resource ids to slots 1 through 8; slot 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.image_card_view, 2);
        sViewsWithIds.put(R.id.card_view_container, 3);
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.dont_like, 7);
        sViewsWithIds.put(R.id.loved_it, 8);
    }
    /**
     * Zero after construction, since the constructor only forwards its views to the superclass.
     */
    public long mDirtyFlags;

    public RatingStarsBinding(Object bindingComponent, View root, ConstraintLayout cardViewContainer, TextView description, TextView dontLike, TextView lovedIt,
            RatingLayout ratingBar, ConstraintLayout imageCardView, TextView title, View topDivider) {
        super(bindingComponent, root, cardViewContainer, description, dontLike, lovedIt, ratingBar, imageCardView, title, topDivider);
    }

    @Override
    public final void e1() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
	@Override
    public final boolean i1() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // m1 runs after the synchronized block ends, so the lock is not held during that call.
        m1();
    }

}
