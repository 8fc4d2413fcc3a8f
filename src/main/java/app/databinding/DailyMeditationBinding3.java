/*
 * Concrete binding for a daily meditation layout that adds two things to DailyMeditationBinding2:
 * a four-entry id-to-slot table and a pending-rebind flag. Every access to the flag runs under the
 * instance lock. markDirty sets the flag to 1 and then calls requestRebind outside the lock, and
 * clearPendingBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.DailyMeditationImageLayout;

public final class DailyMeditationBinding3 extends DailyMeditationBinding2 {

    /**
     * Slots 1 to 4 map image, header, title and play. The R class imported here supplies the image
     * and title ids, and the app's own R class supplies the header and play ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(com.daltetia.android.R.id.header, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(com.daltetia.android.R.id.play, 4);
    }

    public long dirtyFlags;

    public DailyMeditationBinding3(Object component, View view,
            ConstraintLayout container, TextView datetime, DailyMeditationImageLayout image,
            ImageView playButton, TextView title) {
        super(component, view, container, datetime, image, playButton, title);
    }

    @Override
    public final void clearPendingBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
