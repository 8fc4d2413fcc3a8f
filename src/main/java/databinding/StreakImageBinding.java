/*
 * Maps a streak layout's three images and two text views into LayoutStreakLargeBinding and tags
 * the binding onto its root view. A dirty flag under the instance lock tracks pending work: j1
 * sets it and calls m1, i1 reads it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class StreakImageBinding extends LayoutStreakLargeBinding {

    /**
     * Starts at -1 (all bits set). The initializer runs right after super returns, so the
     * constructor's later j1 call leaves it at 1.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.streak_one, 1);
        VIEWS_WITH_IDS.put(R.id.streak_two, 2);
        VIEWS_WITH_IDS.put(R.id.streak_three, 3);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 4);
        VIEWS_WITH_IDS.put(R.id.days, 5);
    }

    public StreakImageBinding(View root) {
        // The count 6 is one past the highest index in VIEWS_WITH_IDS (5), covering slots 0 to 5
        // read below.
        this(root, f4.e_2.l1(root, 6, null, VIEWS_WITH_IDS));
    }

    // Receives the mapped views, indexed as in VIEWS_WITH_IDS (0 is the root layout).
    private StreakImageBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        m1();
    }

}
