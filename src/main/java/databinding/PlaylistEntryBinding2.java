/*
 * Binds a second playlist entry card layout. Eight views plus the root go through the constructor
 * to the superclass in the order received, and the class keeps a single dirty flag. j1 sets the
 * flag to 1 and then calls m1, i1 reports whether it is non-zero, and e1 clears it, with every
 * access under the lock on this.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class PlaylistEntryBinding2 extends ContentCardBindingBase {

    /**
     * Holds slots 1 to 8. The image and title ids come from com.appsflyer.R, and the other six
     * come from the app's own R.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Zero at construction, so i1 returns false until j1 runs.
     */
    public long dirtyFlags;

    // View ids mapped to their slots in the bindings array.
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put( R.id.title_divider_guideline, 1);
        viewIndexes.put( R.id.author_divider_guideline, 2);
        viewIndexes.put( com.appsflyer.R.id.image, 3);
        viewIndexes.put( com.appsflyer.R.id.title, 4);
        viewIndexes.put( R.id.header, 5);
        viewIndexes.put( R.id.fav_icon, 6);
        viewIndexes.put( R.id.share_icon, 7);
        viewIndexes.put( R.id.bottom_divider, 8);
    }

    public PlaylistEntryBinding2(Object component, View rootView, View topDivider, ConstraintLayout header, SilentlyCheckableToggleButton favButton, TextView titleText, ImageView image, ImageWithIconsAndTextOverlayLayout smallActionRow, ImageView shareIcon, TextView favIcon) {
        super(component, rootView, topDivider, header, favButton, titleText, image, smallActionRow, shareIcon, favIcon);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // m1 is called after the monitor has been released.
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            // Worked case: right after j1 the flag is 1, so this returns true; once e1 stores 0,
            // the method returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
