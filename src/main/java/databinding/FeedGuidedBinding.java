/*
 * Binds a thirteen-slot feed card that embeds a separate label binding, and keeps the pending
 * states of both bindings in step. The static block registers the label layout as an include and
 * maps the card's view ids to slots 3 to 12. The constructor casts those slots into the base
 * class, links the label binding back to this one and invalidates everything. Each lifecycle
 * method handles this binding's own flags first and then forwards to the label binding, so work
 * pending on either side keeps the card pending.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import f4.e_2;
import layouts.IncludedLayouts;

public final class FeedGuidedBinding extends ChapterCardBinding {
    /**
     * Has the same size, 13, as the slot count passed to mapBindings below.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(13);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public FeedGuidedBinding(View view) {
        this(view, e_2.mapBindings(view, 13, includedLayouts, viewIdMap));
    }

    private FeedGuidedBinding(View view, Object[] views) {
        // Slot 2 holds the included label binding rather than a view, which is why it is cast to
        // TextBinding, and slot 0 goes to the base class as the root ConstraintLayout.
        super(null, view, (TextView) views[10], (ImageView) views[4], (TextView) views[12], (ImageView) views[9], (CardView) views[3], (TextBinding) views[2], (View) views[5], (ImageView) views[8], (ProgressBar) views[7], (TextView) views[11], (ConstraintLayout) views[0]);
        this.dirtyFlags = -1;
        Guideline guideline = (Guideline) views[6];
        e_2 viewBinding = this.layoutIsNewBinding;
        if (viewBinding != null) {
            // This is set only when the include produced a binding, and it points the label
            // binding at this card through containingBinding.
            viewBinding.containingBinding = this;
        }
        ((ConstraintLayout) views[1]).setTag(null);
        this.rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, and then the label binding runs its pending bindings, so
        // one call settles both.
        this.layoutIsNewBinding.executePendingBindings();
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The card counts as pending while the label binding is pending, even after its own flags
        // are zero.
        if (this.layoutIsNewBinding.hasDirtyFlags()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 here, where the constructor stored -1, and either nonzero value makes
            // hasDirtyFlags return true.
            this.dirtyFlags = 2;
        }
        // The label binding is invalidated too, so both are marked before the rebind is requested.
        this.layoutIsNewBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 hosts the include, and index 2 receives a binding for the layout_is_new_label
        // layout, which is why slot 2 has no entry in viewIdMap.
        includedLayouts.setIncludes(1, new int[]{2}, new int[]{R.layout.layout_is_new_label}, new String[]{"layout_is_new_label"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_card_view, 3);
        viewIdMap.put(R.id.background, 4);
        viewIdMap.put(R.id.overlay, 5);
        viewIdMap.put(R.id.bottom_guideline, 6);
        viewIdMap.put(R.id.progress, 7);
        viewIdMap.put(R.id.plus, 8);
        viewIdMap.put(R.id.icon_watched, 9);
        viewIdMap.put(R.id.author, 10);
        viewIdMap.put(com.appsflyer.R.id.title, 11);
        viewIdMap.put(R.id.duration, 12);
    }
}
