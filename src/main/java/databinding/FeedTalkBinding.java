/*
 * Binds a seventeen-slot talk card that contains a label binding, and keeps the pending states of
 * the two in step. The public constructor maps the root through e_2.l1 using the static includes
 * and viewIds tables. The private constructor spreads the slots over the base class and ties the
 * included binding back through its Z field, and the public one then calls j1. From then on, j1,
 * e1 and i1 each handle this binding's long of flags under the lock and then forward to
 * cardBinding, where e1 forwards as a call to f1.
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
import com.daltetia.android.uicomponent.imageview.MultipleCircularImagesLayout;
import d9.u_2;
import f4.e_2;

public final class FeedTalkBinding extends CircularImagesCardBinding {
    public static final u_2 includes = new u_2(17);
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        // The "new" label layout is included at index 2 inside view 1.
        String[] il = new String[]{"layout_is_new_label"};
        includes.W(1, new int[]{2}, new int[]{R.layout.layout_is_new_label}, il);
        viewIds.put(R.id.image_card_view, 3);
        viewIds.put(R.id.background, 4);
        viewIds.put(R.id.overlay, 5);
        viewIds.put(R.id.wave, 6);
        viewIds.put(R.id.teacher_avatar, 7);
        viewIds.put(R.id.bottom_guideline, 8);
        viewIds.put(R.id.progress, 9);
        viewIds.put(R.id.icon_play, 10);
        viewIds.put(R.id.plus, 11);
        viewIds.put(R.id.icon_watched, 12);
        viewIds.put(R.id.icon_locked, 13);
        viewIds.put(R.id.author, 14);
        viewIds.put(com.appsflyer.R.id.title, 15);
        viewIds.put(R.id.duration, 16);
    }
    
    public long dirtyFlags;

    public FeedTalkBinding(View root) {
        this(root, e_2.l1(root, 17, includes, viewIds));
        // Runs after the private constructor has finished and stored -1, so j1's value of 2
        // overwrites it and cardBinding can already be reached.
        j1();
    }

    // Receives the views mapped from root, indexed as in viewIds.
    private FeedTalkBinding(View root, Object[] views) {
        // Example of the slot mapping: author (14) becomes the first TextView, duration (16) the
        // second and title (15) the last, while slot 2 is the included label binding cast to
        // TextBinding.
        super(null, root, (TextView) views[14], (ImageView) views[4], (TextView) views[16], (ImageView) views[10], (ImageView) views[12], (CardView) views[3], (TextBinding) views[2], (View) views[5], (ImageView) views[11], (ProgressBar) views[9], (MultipleCircularImagesLayout) views[7], (TextView) views[15], (ConstraintLayout) views[0]);
        ConstraintLayout container;
        Guideline bottomGuideline;
        ImageView iconLocked;
        ImageView wave;
        // If the layout holds a different view type in slots 8, 13 or 6, these casts throw
        // ClassCastException.
        bottomGuideline = (Guideline) views[8];
        iconLocked = (ImageView) views[13];
        wave = (ImageView) views[6];
        // Skipped when there is no included binding, so construction still completes.
        if (this.cardBinding != null) {
            this.cardBinding.Z = this;
        }
        container = (ConstraintLayout) views[1];
        container.setTag(null);
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Any nonzero value reads as pending to i1, and the public constructor's j1 then sets it
        // to 2.
        dirtyFlags = -1L;
    }

    @Override
    public final void j1() {
        synchronized(this) {
        	dirtyFlags = 2L;
        }
        // The included binding is invalidated before m1, so both are marked when m1 runs.
        cardBinding.j1();
        m1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
        	dirtyFlags = 0L;
        }
        // The included binding's f1 runs only after this binding's own flags are zeroed.
        cardBinding.f1();
    }

    @Override
    public final boolean i1() {
        synchronized(this) {
        	if (dirtyFlags != 0L) return true;
        }
        // A pending included binding keeps this card pending even when its own flags are 0.
        if (cardBinding.i1()) return true;
        return false;
    }
}
