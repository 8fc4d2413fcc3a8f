/*
 * Binds a profile row with a title, a switch, a description and a bottom divider through
 * NotificationRowBinding. markDirty sets the flag word to 1 and calls requestRebind.
 * hasPendingBindings reports whether the flag is nonzero, and clearPendingBindings sets it to 0,
 * each under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;

public final class ProfileItemSwitchBinding extends NotificationRowBinding {

    /**
     * The bare R is com.appsflyer.R, so only the title id comes from that library.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);

        viewIds.put(com.daltetia.android.R.id.switch_view, 2);
        viewIds.put(com.daltetia.android.R.id.description, 3);
        viewIds.put(com.daltetia.android.R.id.bottom_divider, 4);
    }

    /**
     * Starts at 0 because the constructor does not call markDirty.
     */
    public long dirtyFlags;

    public ProfileItemSwitchBinding(Object component, View view, View divider,
            ConstraintLayout container, TextView title, SilentlyCheckableSwitch switchView,
            TextView description) {

        super(component, view, divider, container, title, switchView, description);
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
            // Returns false only when the word is exactly 0, so any other value, such as the 1
            // from markDirty, counts as pending.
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
        // requestRebind runs after the lock is released.
        requestRebind();
    }
}
