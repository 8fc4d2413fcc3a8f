/*
 * Tracks whether a rebind is pending for a card whose views arrive already resolved and pass
 * straight to the base class. One long of flags, guarded by the instance lock, links the methods:
 * j1 sets it to 1 and then calls m1, i1 reports whether it is nonzero, and e1 clears it to 0
 * without touching any view.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.DailyMeditationImageLayout;

public final class DailyMeditationItemBinding extends DailyMeditationCardBindingBase {

    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at 0 by Java default, so i1 returns false until j1 has run.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(com.daltetia.android.R.id.header, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(com.daltetia.android.R.id.play, 4);
    }

    public DailyMeditationItemBinding(final Object o, final View view, final ConstraintLayout root, final TextView header, final DailyMeditationImageLayout image, final TextView title) {
        super(o, view, root, header, image, title);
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
            // The read happens inside the lock, so a value written by j1 on another thread, also
            // under this lock, is seen.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.m1();
    }
}
