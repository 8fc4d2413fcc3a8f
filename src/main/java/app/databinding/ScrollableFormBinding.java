/*
 * Abstract holder for a scrollable form rooted in a FrameLayout. Besides a ScrollView, a
 * LinearLayout of items and a title text, it keeps four nested bindings: an action footer, a
 * rating block, a title-body block and a calendar week. The constructor passes the root view and
 * the object argument to the base class with 4 rather than the 0 used by the flat card and rating
 * bindings.
 */
package app.databinding;

import android.view.View;

public abstract class ScrollableFormBinding extends f4.e_2 {
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.ScrollView scrollContainer;
    /**
     * Each section field holds a nested binding rather than a plain view, so callers reach that
     * section's children through the binding's own fields.
     */
    public final ActionFooterBinding headerSection;
    public final RatingBinding middleSection;
    public final TitleBodyBinding footerSection;
    public final android.widget.LinearLayout itemsContainer;
    public final android.widget.TextView titleView;
    public final CalendarWeekBinding bottomItem;

    /**
     * The parameter order matches the field order; a subclass must pass the four nested bindings
     * as header, middle, footer and then bottom.
     */
    public ScrollableFormBinding(Object obj, View view, android.widget.FrameLayout frameContainer, android.widget.ScrollView scrollContainer, ActionFooterBinding headerSection, RatingBinding middleSection, TitleBodyBinding footerSection, android.widget.LinearLayout itemsContainer, android.widget.TextView titleView, CalendarWeekBinding bottomItem) {
        super(view, 4, obj);
        this.frameContainer = frameContainer;
        this.scrollContainer = scrollContainer;
        this.headerSection = headerSection;
        this.middleSection = middleSection;
        this.footerSection = footerSection;
        this.itemsContainer = itemsContainer;
        this.titleView = titleView;
        this.bottomItem = bottomItem;
    }

    /** The week calendar the rating sheet shows under its steps: {@link #bottomItem}. */
    public CalendarWeekBinding getCalendarContainer() {
        return bottomItem;
    }
}
