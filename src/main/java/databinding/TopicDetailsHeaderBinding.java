package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

/**
 * Seven slots: the root at 0 and six id-mapped views at 1 to 6.
 */
public final class TopicDetailsHeaderBinding extends AbstractImageRowBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    public TopicDetailsHeaderBinding(final View view) {
        this(view, f4.e_2.l1(view, 7, (d9.u_2)null, TopicDetailsHeaderBinding.viewsWithIds));
    }

    private TopicDetailsHeaderBinding(final View view, final Object[] bindings) {
        // There are no included layouts, so the layout table argument is null.
        // The super order differs from the id order: description (slot 6) goes third and overlay
        // (slot 2) goes fourth. Overlay is a plain View, so a wrong slot would pass unchecked.
        super(null, view, (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[6], (View)bindings[2], (TextView)bindings[4], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Ends with j1 so the binding starts dirty.
        this.j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.background, 1);
        TopicDetailsHeaderBinding.viewsWithIds.put(R.id.overlay, 2);
        TopicDetailsHeaderBinding.viewsWithIds.put(R.id.curved_background_separator, 3);
        TopicDetailsHeaderBinding.viewsWithIds.put(R.id.sub_title, 4);
        // The title id is from com.appsflyer.R.
        TopicDetailsHeaderBinding.viewsWithIds.put(com.appsflyer.R.id.title, 5);
        TopicDetailsHeaderBinding.viewsWithIds.put(R.id.description, 6);
    }
}
