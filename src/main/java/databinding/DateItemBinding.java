/*
 * Keeps a pending-rebind flag for a date cell whose views arrive already resolved and pass
 * straight to the base class. A static map gives slots 1 to 7 to the card, title, feeling image,
 * border, emotion card, icon and dot ids. j1 sets the flag to 1 and calls m1, i1 reports a nonzero
 * flag and e1 resets it to 0, all under the instance lock.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class DateItemBinding extends ShareCardBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.date_card, 1);
        VIEW_IDS.put(com.appsflyer.R.id.title, 2);
        VIEW_IDS.put(R.id.feeling_image, 3);
        VIEW_IDS.put(R.id.border, 4);
        VIEW_IDS.put(R.id.emotion_card, 5);
        VIEW_IDS.put(com.appsflyer.R.id.icon, 6);
        VIEW_IDS.put(R.id.dot, 7);
    }

    /**
     * Defaults to 0, so nothing is pending before the first j1.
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

    public DateItemBinding(Object obj, View view, View border, ConstraintLayout dateCard, CardView emotionBox,
    ImageView icon, CardView emotionBox3, ImageView verticalGuideline, ImageView dot, TextView title) {
        // Arguments are forwarded in the order received, and the base class decides which field
        // each one fills.
        super(obj, view, border, dateCard, emotionBox, icon, emotionBox3, verticalGuideline, dot, title);
    }
}
