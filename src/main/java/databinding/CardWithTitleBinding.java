/*
 * Binds a card with a count and a text label, keeping one dirty-flag field under this object's
 * lock. j1 sets it to 1 before calling m1, i1 tests it and e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daltetia.android.R;

public final class CardWithTitleBinding extends TwoLabelBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Zero means no binding is pending; any other value means pending.
     */
    public long dirtyFlags;

    // View ids mapped to their slots in the bindings array.
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put( R.id.count, 1);
        viewIndexes.put( com.appsflyer.R.id.text, 2);
    }

    /**
     * The three views are handed to the superclass in the order received.
     */
    public CardWithTitleBinding(Object component, View rootView, TextView counterText, TextView countText, CardView card) {
        super(component, rootView, counterText, countText, card);
    }
    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block.
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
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
