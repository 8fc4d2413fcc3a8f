/*
 * Binds the first daily mindfulness screen, which includes the daily moment and daily meditation
 * item layouts and maps nine more views by id. The public constructor builds a 13-slot array with
 * e_2.mapBindings, includedLayouts and viewIdMap. The private one passes slots 9, 8, 3, 2 and 1 to
 * the superclass, sets each include's containingBinding to this binding and calls invalidateAll.
 * clearDirtyFlags zeroes dirtyFlags and runs both includes' executePendingBindings. hasDirtyFlags
 * checks dirtyFlags and then each include. invalidateAll sets dirtyFlags, invalidates both
 * includes and calls requestRebind.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.daltetia.android.R;

import f4.e_2;
import layouts.IncludedLayouts;

public final class FragmentFirstDailyMindfulnessBinding extends DividerPairBinding {
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(13);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public FragmentFirstDailyMindfulnessBinding(View view) {
        this(view, e_2.mapBindings(view, 13, includedLayouts, viewIdMap));
    }

    private FragmentFirstDailyMindfulnessBinding(View view, Object[] views) {
        // Slot 9 is daily_lesson_secondary_card and slot 8 daily_lesson_tertiary_card, passed in
        // that order, and slot 1 is the ConstraintLayout that holds the two includes.
        super(null, view, (View) views[9], (View) views[8], (DailyMeditationBinding2) views[3], (DailyMomentBinding) views[2], (ConstraintLayout) views[1]);
        this.dirtyFlags = -1;
        Guideline guideline = (Guideline) views[12];
        Guideline guideline2 = (Guideline) views[4];
        TextView textView = (TextView) views[7];
        ScrollView scrollView = (ScrollView) views[5];
        Button button = (Button) views[10];
        TextView textView2 = (TextView) views[11];
        TextView textView3 = (TextView) views[6];
        e_2 viewBinding = this.dailyMomentBinding;
        // The back reference is set only when the slot held a binding; dailyMeditationBinding
        // below gets the same treatment.
        if (viewBinding != null) {
            viewBinding.containingBinding = this;
        }
        viewBinding = this.dailyMeditationBinding;
        if (viewBinding != null) {
            viewBinding.containingBinding = this;
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // These calls, and those in hasDirtyFlags and invalidateAll, dereference both includes
        // without a null check, so both must be present once the constructor returns.
        this.dailyMeditationBinding.executePendingBindings();
        this.dailyMomentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dailyMeditationBinding.hasDirtyFlags()) {
            return true;
        }
        if (this.dailyMomentBinding.hasDirtyFlags()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending for hasDirtyFlags. The includes are invalidated
            // before requestRebind, so their flags are already set when it is called.
            this.dirtyFlags = 4;
        }
        this.dailyMeditationBinding.invalidateAll();
        this.dailyMomentBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Includes sit under slot 1 at slots 2 and 3, with ids and names in the same order:
        // item_daily_moment at 2 and item_daily_meditation at 3. That is why the constructor casts
        // views[2] to DailyMomentBinding and views[3] to DailyMeditationBinding2.
        includedLayouts.setIncludes(1, new int[]{2, 3}, new int[]{R.layout.item_daily_moment, R.layout.item_daily_meditation}, new String[]{"item_daily_moment", "item_daily_meditation"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.heading_guideline, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        // The title id comes from the com.appsflyer R class, unlike the other ids here.
        viewIdMap.put(com.appsflyer.R.id.title, 6);
        viewIdMap.put(R.id.description, 7);
        viewIdMap.put(R.id.daily_lesson_tertiary_card, 8);
        viewIdMap.put(R.id.daily_lesson_secondary_card, 9);
        viewIdMap.put(R.id.start_button, 10);
        viewIdMap.put(R.id.start_later, 11);
        viewIdMap.put(R.id.bottom_margin_guideline, 12);
    }
}
