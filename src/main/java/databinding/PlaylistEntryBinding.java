/*
 * Binds a playlist entry card whose views all arrive through the constructor and go straight to
 * the superclass. The class adds only a dirty flag: j1 sets it to 1 before calling m1, i1 tests it
 * for non-zero, and e1 resets it to 0, each under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class PlaylistEntryBinding extends ContentCardBindingBase {

    /**
     * Zero by default, so i1 returns false until j1 runs.
     */
    public long mDirtyFlags;
    /**
     * The imported R is com.appsflyer.R, so the plain R.id entries here (image, title, icon) come
     * from that class. The header and bottom divider ids are written out with
     * com.daltetia.android.R. The slots run from 1 to 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.image, 1);
        VIEWS_WITH_IDS.put(com.daltetia.android.R.id.header, 2);
        VIEWS_WITH_IDS.put(R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.icon, 4);
        VIEWS_WITH_IDS.put(com.daltetia.android.R.id.bottom_divider_barrier, 5);
        VIEWS_WITH_IDS.put(com.daltetia.android.R.id.bottom_divider, 6);
    }

    public PlaylistEntryBinding(Object component, View root, View view, ConstraintLayout layout,
            SilentlyCheckableToggleButton toggleButton, TextView textView, ImageView imageView,
            ImageWithIconsAndTextOverlayLayout overlayLayout, ImageView secondImageView, TextView secondTextView) {
        super(component, root, view, layout, toggleButton, textView, imageView, overlayLayout, secondImageView, secondTextView);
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
            // After j1 stores 1 this returns true, and after e1 stores 0 it returns false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called once the lock is released, with the flag already set.
        m1();
    }

}
