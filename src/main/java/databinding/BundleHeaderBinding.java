/*
 * Binds the bundle header, whose views and two included layouts are drawn from one array returned
 * by e_2.l1 and handed to the superclass constructor. The private constructor sets each non-null
 * included binding's Z to this, clears the root layout's tag and stores this binding on root; the
 * public constructor then calls j1. j1, i1 and e1 each act on this object's dirtyFlags under its
 * lock and then on both included bindings, cardBinding and progressHolder.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;
import d9.u_2;
import f4.e_2;

public final class BundleHeaderBinding extends PlayerControlsBinding3 {
    /**
     * Sized 18, one past the highest slot used (divider_bottom at 17); slots 1 and 2 are the
     * included layouts, so viewIds starts at 3.
     */
    public static final u_2 includes = new u_2(18);
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // Two layouts are included inside the root view, at indexes 1 and 2.
        String[] il = new String[]{"item_share_prompt", "layout_offline_download"};
        includes.W(0, new int[]{1, 2}, new int[]{R.layout.item_share_prompt, R.layout.layout_offline_download}, il);
        viewIds.put(R.id.cover_image, 3);
        viewIds.put(R.id.curved_background_separator, 4);
        viewIds.put(com.appsflyer.R.id.title, 5);
        viewIds.put(R.id.teacher, 6);
        viewIds.put(R.id.icon_share, 7);
        viewIds.put(R.id.icon_fav, 8);
        viewIds.put(R.id.sessions, 9);
        viewIds.put(R.id.progress, 10);
        viewIds.put(R.id.progress_guideline, 11);
        viewIds.put(R.id.description, 12);
        viewIds.put(R.id.start_button, 13);
        viewIds.put(R.id.expiry_counter_container, 14);
        viewIds.put(R.id.expiry_counter, 15);
        viewIds.put(R.id.divider, 16);
        viewIds.put(R.id.divider_bottom, 17);
    }
    public long dirtyFlags;

    public BundleHeaderBinding(View root) {
        this(root, e_2.l1(root, 18, includes, viewIds));
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private BundleHeaderBinding(View root, Object[] views) {
        // Slot indexes match viewIds: for example, 8 is icon_fav cast to
        // SilentlyCheckableToggleButton and 13 is start_button cast to Button. Slots 1 and 2 are
        // the included bindings.
        super(null, root, null, (ImageView) views[3], (ImageView) views[4], (TextView) views[12], (View) views[16], (View) views[17], (AbstractSwitchRowBinding) views[2], (TextView) views[15], (ConstraintLayout) views[14], (SilentlyCheckableToggleButton) views[8], (ImageView) views[7], (ProgressBar) views[10], (TextView) views[9], (ButtonCardLayoutBinding) views[1], (Button) views[13], (TextView) views[6], (TextView) views[5]);
        Guideline progressGuideline;
        progressGuideline = (Guideline) views[11];
        if (this.progressHolder != null) {
            this.progressHolder.Z = this;
        }
        ConstraintLayout container;
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        if (this.cardBinding != null) {
            this.cardBinding.Z = this;
        }
        root.setTag(R.id.dataBinding, this);
        // Left at -1, every bit set, until the public constructor's j1 call replaces it with 4.
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 4L;
        }
        cardBinding.j1();
        progressHolder.j1();
        // Runs last, after j1 has been called on both included bindings.
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
        cardBinding.f1();
        progressHolder.f1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	if (dirtyFlags != 0L) return true;
        }
        if (cardBinding.i1()) return true;
        if (progressHolder.i1()) return true;
        return false;
    }
}
