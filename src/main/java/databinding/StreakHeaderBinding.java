/*
 * Binds a streak card whose views come in through the constructor, including three TwoLabelBinding
 * items handed to the superclass. Pending state lives in mDirtyFlags, which starts at 0 because
 * the constructor sets nothing. j1 stores 8 and passes j1 to the third, second and first items
 * before calling m1. i1 and e1 follow the same pattern, checking or clearing the own flag first
 * and then the same three items in the same order.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.StreakLargeLayout;

import d9.u_2;

public final class StreakHeaderBinding extends StreakBaseBinding  {

    /**
     * Any nonzero value counts as pending in i1; only e1 sets it back to 0.
     */
    public long mDirtyFlags;

    public StreakHeaderBinding(Object bindingComponent, View root, ConstraintLayout card, TextView title, TextView description, TwoLabelBinding incFirstStreakItem, TwoLabelBinding incSecondStreakItem, StreakLargeLayout incStreakItem, View streakDivider, TextView significantStreakText, View titleDivider, TwoLabelBinding incThirdStreakItem, TextView turnOffCurrentStreak) {
        super(bindingComponent, root, card, title, description, incFirstStreakItem, incSecondStreakItem, incStreakItem, streakDivider, significantStreakText, titleDivider, incThirdStreakItem, turnOffCurrentStreak);
    }

    @Override
    public final void e1() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        incThirdStreakItem.f1();
        incSecondStreakItem.f1();
        incFirstStreakItem.f1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Stops at the first item that reports work, so the items after it are not asked.
        if (incThirdStreakItem.i1()) {
            return true;
        }
        if (incSecondStreakItem.i1()) {
            return true;
        }
        if (incFirstStreakItem.i1()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            // 8 is bit 3; it overwrites the word rather than adding to it.
            mDirtyFlags = 8;
        }
        incThirdStreakItem.j1();
        incSecondStreakItem.j1();
        incFirstStreakItem.j1();
        m1();
    }

    // Three copies of the card layout are included at child positions 1 to 3.
    public static final u_2 sIncludes = new u_2(13);
    static {
        String[] incParts = new String[3];
        incParts[0] = "layout_card_with_title_and_text";
        incParts[1] = "layout_card_with_title_and_text";
        incParts[2] = "layout_card_with_title_and_text";
        sIncludes.W(0, new int[] {1, 2, 3}, new int[] {R.layout.layout_card_with_title_and_text,R.layout.layout_card_with_title_and_text,R.layout.layout_card_with_title_and_text}, incParts);
    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_margin_guideline, 4);
        sViewsWithIds.put(R.id.end_margin_guideline, 5);
        sViewsWithIds.put(com.appsflyer.R.id.title, 6);
        sViewsWithIds.put(R.id.title_divider, 7);
        sViewsWithIds.put(R.id.current_streak_title, 8);
        sViewsWithIds.put(R.id.current_streak_desc, 9);
        sViewsWithIds.put(R.id.turn_off_current_streak, 10);
        sViewsWithIds.put(R.id.streak, 11);
        sViewsWithIds.put(R.id.streak_divider, 12);
    }

}
