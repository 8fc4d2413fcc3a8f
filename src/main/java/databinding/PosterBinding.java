/*
 * Holds a poster card's image, title, duration and card-wrapped image through CardItemBinding. It
 * keeps one flag word that j1 sets, i1 tests and e1 clears, each under the instance lock. The
 * constructor only forwards its arguments, so the flags stay 0 until j1 runs.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class PosterBinding extends CardItemBinding  {

    /**
     * Pairs four view ids with slots 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_view, 1);
        sViewsWithIds.put(com.appsflyer.R.id.image, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.duration, 4);
    }
    public long mDirtyFlags;

    public PosterBinding(View root, ImageView image, TextView title, TextView duration, CardView imageCardView, ConstraintLayout container, Object bindingComponent) {
        // CardItemBinding takes the root first and the binding component last.
        super(root, image, title, duration, imageCardView, container, bindingComponent);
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
            // Sets the flag to 1 before m1 is called outside the lock, so i1 already reports
            // pending work while m1 runs.
            this.mDirtyFlags = 0x1L;
        }
        m1();
    }

}
