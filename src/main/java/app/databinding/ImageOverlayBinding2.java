/*
 * Concrete lesson-card binding that passes the binding component, the root and fifteen child views
 * straight to LessonCardBinding, and tracks pending work in one long flag. j1 sets the flag to 1
 * and then calls m1, i1 reports whether the flag is non-zero, and e1 clears it, each touching the
 * flag under the object lock. A static table gives nineteen view ids the slots 1 to 19.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public final class ImageOverlayBinding2 extends LessonCardBinding  {

    /**
     * Starts at 0 by the Java default for long fields, so i1 returns false until j1 runs.
     */
    public long mDirtyFlags;

    public ImageOverlayBinding2(Object bindingComponent, View root, ImageView ambience, TextView author, SilentlyCheckableToggleButton favourite, Button finish, ImageView icon, CardView imageCardView, ConstraintLayout lessonContainer, View overlay, TextView quote, TextView quoteAuthor, Button replay, ImageView share, ImageView shareQuote, ImageView startQuote, TextView title) {
        super(bindingComponent, root, ambience, author, favourite, finish, icon, imageCardView, lessonContainer, overlay, quote, quoteAuthor, replay, share, shareQuote, startQuote, title);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            // After this, i1 returns false until the next call to j1.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // The lock is released before m1 is called, so i1 already returns true while m1 runs.
            mDirtyFlags = 1L;
        }
        m1();
    }

    /**
     * Slots run from 1 to 19 in the order listed; slot 0 has no entry in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.start_margin_guideline, 1);
        sViewsWithIds.put(R.id.end_margin_guideline, 2);
        sViewsWithIds.put(R.id.finish_button, 3);
        sViewsWithIds.put(R.id.replay_button, 4);
        sViewsWithIds.put(R.id.actions_container, 5);
        sViewsWithIds.put(R.id.ambience, 6);
        sViewsWithIds.put(R.id.favourite, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.author, 9);
        // This id and the image id below come from com.appsflyer.R instead of the app's own R
        // class.
        sViewsWithIds.put(com.appsflyer.R.id.title, 10);
        sViewsWithIds.put(R.id.image_bottom_guideline, 11);
        sViewsWithIds.put(R.id.image_card_view, 12);
        sViewsWithIds.put(com.appsflyer.R.id.image, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        sViewsWithIds.put(R.id.quote_guideline, 15);
        sViewsWithIds.put(R.id.quote, 16);
        sViewsWithIds.put(R.id.quote_author, 17);
        sViewsWithIds.put(R.id.share_quote, 18);
        sViewsWithIds.put(R.id.start_quote, 19);
    }

}
