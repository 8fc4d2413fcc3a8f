/*
 * Binds a metrics history layout through CalendarBinding2 and tags the binding onto its root. The
 * layout holds a calendar, a date title, an emotion card with its icon and texts, dividers and a
 * played list. A dirty flag under the instance lock tracks pending work: j1 sets it and calls m1,
 * i1 tests it, e1 clears it.
 */
package databinding;

import app.databinding.*;

import android.view.View;

import com.daltetia.android.R;

import f4.e_2;

public final class UserMetricsHistoryBinding extends CalendarBinding2 {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.start_margin_guideline, 1);
        viewIdMap.put(R.id.end_margin_guideline, 2);
        viewIdMap.put(R.id.top_divider, 3);
        viewIdMap.put(R.id.calendar, 4);
        viewIdMap.put(R.id.title_divider, 5);
        viewIdMap.put(R.id.date_title, 6);
        viewIdMap.put(R.id.emotion_card, 7);
        viewIdMap.put(com.appsflyer.R.id.icon, 8);
        viewIdMap.put(R.id.feeling_title, 9);
        viewIdMap.put(R.id.no_feeling_desc, 10);
        viewIdMap.put(R.id.emotion_divider, 11);
        viewIdMap.put(R.id.feeling_text, 12);
        viewIdMap.put(R.id.quote_icon, 13);
        viewIdMap.put(R.id.played_recycler_view, 14);
    }

    /**
     * Holds -1 until the constructor's j1 call sets it to 1.
     */
    public long dirtyFlags = -1L;

    public UserMetricsHistoryBinding(View view) {
        // 15 is one past the highest index, 14 (played_recycler_view).
        this(view, e_2.l1(view, 15, null, viewIdMap));
    }

    private UserMetricsHistoryBinding(View view, Object[] objArr) {
        // The super order is not the id order. The three plain View slots (11, 5 and 3) pass their
        // cast whatever view sits there, so a mix-up among the dividers goes unchecked.
        super(null, view, (com.daltetia.android.uicomponent.customview.MCCalendarLayout) objArr[4], (androidx.constraintlayout.widget.ConstraintLayout) objArr[0], (android.widget.TextView) objArr[6], (androidx.cardview.widget.CardView) objArr[7], (View) objArr[11], (android.widget.TextView) objArr[12], (android.widget.TextView) objArr[9], (android.widget.ImageView) objArr[8], (android.widget.TextView) objArr[10], (androidx.recyclerview.widget.RecyclerView) objArr[14], (android.widget.ImageView) objArr[13], (View) objArr[5], (View) objArr[3]);

        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j1();
    }

    @Override
    public final void e1() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m1();
    }
}
