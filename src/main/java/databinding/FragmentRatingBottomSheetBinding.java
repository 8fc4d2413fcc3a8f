/*
 * Binds the rating bottom sheet into ScrollableFormBinding from a 9-slot array: root slot 0, a
 * LinearLayout at slot 1 that hosts four included layouts at slots 2 to 5, and id-mapped views at
 * slots 6 to 8. The constructor casts the four include slots to child binding types, sets each
 * child's Z field to this binding, tags the root view and calls j1. e1, i1 and j1 each act on
 * mDirtyFlags under this object's monitor and then call f1, i1 or j1 on all four children; j1 ends
 * with m1.
 */
package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;

public final class FragmentRatingBottomSheetBinding extends ScrollableFormBinding  {

    /**
     * Filled once in the static block; the 9 given to its constructor matches the slot count
     * passed to l1.
     */
    public static final d9.u_2 sIncludes;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new d9.u_2(9);
        // The three arrays are parallel: slot 2 pairs with item_weekly_mood_metrics and is cast to
        // CalendarWeekBinding, slot 3 with item_rating_stars_view to RatingBinding, slot 4 with
        // item_rating_response to ActionFooterBinding, and slot 5 with item_recommendations to
        // RecommendationsBinding, so a layout change here needs the matching cast changed.
        sIncludes.W(1, 
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_weekly_mood_metrics,
                R.layout.item_rating_stars_view,
                R.layout.item_rating_response,
                R.layout.item_recommendations},
            new String[] {"item_weekly_mood_metrics", "item_rating_stars_view", "item_rating_response", "item_recommendations"});
        // Id-mapped slots 6 to 8 follow the include slots, so no slot is used twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.skip, 8);
    }
    /**
     * Replaced by 0x10 when the constructor ends in j1.
     */
    public long mDirtyFlags = -1L;

    public FragmentRatingBottomSheetBinding(View root) {
        this(root, f4.e_2.l1(root, 9, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views by the indexes given in sIncludes and sViewsWithIds
    private FragmentRatingBottomSheetBinding(View root, Object[] bindings) {
        // Positional arguments; slot 0 is not passed, and slot 1 is the LinearLayout that hosts
        // the includes.
        super(null, root
            , (FrameLayout) bindings[7]
            , (ScrollView) bindings[6]
            , (ActionFooterBinding) bindings[4]
            , (RatingBinding) bindings[3]
            , (RecommendationsBinding) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (CalendarWeekBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // e1, i1 and j1 call all four children without null checks, so each must be present once
        // construction ends.
        if (this.headerSection != null) {
            this.headerSection.Z = this;
        }
        if (this.middleSection != null) {
            this.middleSection.Z = this;
        }
        if (this.footerSection != null) {
            this.footerSection.Z = this;
        }
        this.itemsContainer.setTag(null);
        if (this.bottomItem != null) {
            this.bottomItem.Z = this;
        }
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every child has its Z set, since j1 calls into all four children.
        j1();
    }

    @Override
    public final void e1() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // The flag is cleared before the children are called, so a j1 that lands meanwhile leaves
        // it nonzero.
        bottomItem.f1();
        middleSection.f1();
        headerSection.f1();
        footerSection.f1();
    }
    
	@Override
    public final boolean i1() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
				return true;
			}
        }
        // Returns on the first child that reports true; the children after it are skipped.
        if (bottomItem.i1()) {
            return true;
        }
        if (middleSection.i1()) {
            return true;
        }
        if (headerSection.i1()) {
            return true;
        }
        if (footerSection.i1()) {
            return true;
        }
        // Reached only when mDirtyFlags is zero and all four children report false.
        return false;
    }

    @Override
    public final void j1() {
        synchronized(this) {
            // Any nonzero value reads as pending in i1 until e1 zeroes it.
            this.mDirtyFlags = 0x10L;
        }
        bottomItem.j1();
        middleSection.j1();
        headerSection.j1();
        footerSection.j1();
        // Called only after this flag and all four children have been marked.
        m1();
    }
    
}
