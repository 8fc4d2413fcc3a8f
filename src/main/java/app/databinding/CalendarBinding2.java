/*
 * Abstract binding that exposes thirteen views of a calendar layout as final fields: the calendar
 * widget, root and card containers, month, title, description and footer texts, an icon, a share
 * icon, a list and three dividers. The constructor copies each argument into its field once, and
 * the superclass receives the root view, 0 and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f4.e_2;

import com.daltetia.android.uicomponent.customview.MCCalendarLayout;

public abstract class CalendarBinding2 extends e_2 {

    public final MCCalendarLayout calendarLayout;
    public final ConstraintLayout rootLayout;
    public final TextView monthText;
    public final CardView cardView;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView footerText;
    public final ImageView shareIcon;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View dividerBottom;
    public final View dividerEnd;
    public final View dividerTop;

    /**
     * Argument order differs from field order. The View that follows cardView becomes dividerTop,
     * and the last two Views become dividerBottom and then dividerEnd, so callers must pass the
     * dividers in exactly that order.
     */
    public CalendarBinding2(Object component, View view, MCCalendarLayout calendarLayout,
            ConstraintLayout rootLayout, TextView monthText, CardView cardView, View divider,
            TextView title, TextView description, ImageView icon, TextView footerText,
            RecyclerView recyclerView, ImageView shareIcon, View bottomDvider, View endDivider) {
        super(view, 0, component);

        this.calendarLayout = calendarLayout;
        this.rootLayout = rootLayout;
        this.monthText = monthText;
        this.cardView = cardView;
        this.dividerTop = divider;
        this.titleText = title;
        this.descriptionText = description;
        this.iconImage = icon;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.shareIcon = shareIcon;
        this.dividerBottom = bottomDvider;
        this.dividerEnd = endDivider;
    }
}
