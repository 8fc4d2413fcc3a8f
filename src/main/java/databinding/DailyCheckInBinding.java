/*
 * Binds a daily check-in card with a title, a description and five circular icons in a row. The
 * public constructor maps nine slots through e_2.mapBindings. The private one passes the title,
 * the five icons and the description to IconsRowBaseBinding, then tags the root and calls
 * requestRebind. invalidateAll and requestRebind both set dirtyFlags to 1, and only requestRebind
 * goes on to executeBindings, so a constructor or invalidateAll call ends there.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

import f4.e_2;

public final class DailyCheckInBinding extends IconsRowBaseBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        // R here is com.appsflyer.R, so only the title id comes from it. Every other id, and the
        // dataBinding tag, is named through com.daltetia.android.R.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.daltetia.android.R.id.icons_container, 2);
        viewIdMap.put(com.daltetia.android.R.id.icon_1, 3);
        viewIdMap.put(com.daltetia.android.R.id.icon_2, 4);
        viewIdMap.put(com.daltetia.android.R.id.icon_3, 5);
        viewIdMap.put(com.daltetia.android.R.id.icon_4, 6);
        viewIdMap.put(com.daltetia.android.R.id.icon_5, 7);
        viewIdMap.put(com.daltetia.android.R.id.description, 8);
    }

    public DailyCheckInBinding(final View root) {
        this(root, e_2.mapBindings(root, 9, null, viewIdMap));
    }

    private DailyCheckInBinding(final View root, final Object[] bindingComponents) {
        // Arguments go in the order description (slot 8), icons one to five (slots 3 to 7), then
        // title (slot 1).
        super(null, root, (TextView) bindingComponents[8], (CircularImageLayout) bindingComponents[3], (CircularImageLayout) bindingComponents[4], (CircularImageLayout) bindingComponents[5], (CircularImageLayout) bindingComponents[6], (CircularImageLayout) bindingComponents[7], (TextView) bindingComponents[1]);

        // Nine slots: 0 root, 1 title, 2 icons container, 3 to 7 icons one to five, 8 description.
        // Only type-checked; the icons container is not kept.
        LinearLayout iconsContainer = (LinearLayout) bindingComponents[2];

        ((ConstraintLayout) bindingComponents[0]).setTag(null);

        root.setTag(com.daltetia.android.R.id.dataBinding, this);

        requestRebind();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flags decide the answer.
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            // Set again even when invalidateAll has just stored the same 1, so a direct call needs
            // nothing before it.
            this.dirtyFlags = 1;
        }
        executeBindings();
    }

}
