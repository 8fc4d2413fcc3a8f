/*
 * Binds a header layout much like PodcastHeaderBinding, adding a card-wrapped image, a barrier and
 * a favourite toggle next to the share icon. The static block lays out twelve slots, and the
 * public constructor fills them through e_2.collectViews. The private constructor casts the slots
 * into the superclass and sets toggleInclude.parentBinding to this binding. markDirty,
 * hasPendingBindings and clearPendingBindings each update or read dirtyFlags under the lock and
 * then forward to toggleInclude.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import f4.e_2;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class PodcastHeaderBinding2 extends ToggleRowBaseBinding {

    public static final layouts.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 12 slots: the root at 0, the announcement include at 1 and id-mapped views at 2 through
        // 11.
        includedLayouts = new layouts.IncludedLayouts(12);
        // Slot 1 here must stay in step with the cast of args[1] to ItemSummaryBinding in the
        // constructor.
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.item_announcement}, new String[]{"item_announcement"});
        viewIds = new SparseIntArray();
        // The image and title ids come from com.appsflyer.R, and the rest come from the app's R.
        viewIds.put(com.appsflyer.R.id.image, 2);
        viewIds.put(R.id.teacher_image, 3);
        viewIds.put(R.id.hero_barrier, 4);
        viewIds.put(R.id.progress_guideline, 5);
        viewIds.put(R.id.subtitle, 6);
        viewIds.put(com.appsflyer.R.id.title, 7);
        viewIds.put(R.id.icon_share, 8);
        viewIds.put(R.id.icon_fav, 9);
        viewIds.put(R.id.description, 10);
        viewIds.put(R.id.weblink, 11);
    }

    /**
     * The markDirty call at the end of the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public PodcastHeaderBinding2(View view) {
        // The 12 must match the count given to includedLayouts and exceed the highest index in
        // viewIds (11).
        this(view, e_2.collectViews(view, 12, includedLayouts, viewIds));
    }

    // Receives the views mapped from the layout, indexed as in viewIds
    private PodcastHeaderBinding2(View view, Object[] args) {
        // The fourth view argument is null. Slot 9 (icon_fav) is cast to
        // SilentlyCheckableToggleButton, so any other view type there throws ClassCastException.
        super(null, view, (ItemSummaryBinding) args[1], null, (TextView) args[10], (SilentlyCheckableToggleButton) args[9], (ImageView) args[8], (TextView) args[6], (ImageView) args[3], (TextView) args[7], (TextView) args[11]);

        // Slots 4, 2 and 5 are cast only to check their types, since the superclass call does not
        // take them.
        Barrier barrier = (Barrier) args[4];
        CardView wrapper = (CardView) args[2];
        Guideline guideline = (Guideline) args[5];

        // markDirty at the end of the constructor calls toggleInclude without a null check, so the
        // layout must supply the include for construction to succeed.
        if (toggleInclude != null) {
            toggleInclude.parentBinding = this;
        }

        ConstraintLayout root = (ConstraintLayout) args[0];
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // After this binding's flags are cleared, the include gets executePendingBindings rather
        // than clearPendingBindings.
        toggleInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // The include is only asked when this binding's own flags are zero, and it is asked
        // outside the lock.
        if (toggleInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            // 2 is this binding's own bit, and the include is marked by the next call.
            dirtyFlags = 2L;
        }

        toggleInclude.markDirty();
        requestRebind();
    }
}
