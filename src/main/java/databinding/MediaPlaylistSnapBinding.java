/*
 * Card binding over an icon ImageView, a CardView and a ConstraintLayout that tracks one dirty
 * flag: j1 marks it and calls m1, i1 reports it and e1 clears it. sViewsWithIds maps the card and
 * image ids to slots.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class MediaPlaylistSnapBinding extends CardBaseBinding  {

    /**
     * This starts at 0. The constructor does not call j1.
     */
    public long mDirtyFlags;

    /**
     * Root comes first and bindingComponent last, the reverse of sibling bindings such as
     * RangeSeekBarBinding and QuoteCardBinding.
     */
    public MediaPlaylistSnapBinding(View root, ImageView icon, CardView imageCardView, ConstraintLayout container, Object bindingComponent) {
        super(root, icon, imageCardView, container, bindingComponent);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // The comparison is returned inside the lock, so the read and the result come from one
            // synchronized block.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m1();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 1 and 2, leaving slot 0 unmapped. The image id comes from
        // com.appsflyer.R.
        sViewsWithIds.put(R.id.image_card_view, 1);
        sViewsWithIds.put(com.appsflyer.R.id.image, 2);
    }
}
