/*
 * Concrete recommendations binding whose e1, i1 and j1 overrides clear, test and set one dirty
 * flag. Its constructor hands the root and title straight to TitleBodyBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

public final class RecommendationsBinding extends TitleBodyBinding {
    /**
     * The two ids, the title and the recycler view, take slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(com.daltetia.android.R.id.recs_recycler_view, 2);
    }

    /**
     * Defaults to 0, and the constructor calls neither setTag nor j1, so i1 returns false until j1
     * sets the flag to 1.
     */
    public long dirtyFlags;

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    public RecommendationsBinding(Object obj, View view, ConstraintLayout root, TextView title) {
        super(obj, view, root, title);
    }
}
