package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.customview.MCCalendarWeekLayout;

public abstract class CalendarWeekBinding extends f4.e_2 {

  public final TextView dayLabel;

  public final TextView yearLabel;

  public final ConstraintLayout rootLayout;

  public final TextView monthLabel;

  public final MCCalendarWeekLayout weekLayout;

  /**
   * The labels arrive as day, month, year, all TextViews, so a swap compiles. The fields are
   * declared in a different order from these parameters.
   */
  public CalendarWeekBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView dayLabel, TextView monthLabel, TextView yearLabel, MCCalendarWeekLayout weekLayout) {
		super(root, 0, bindingComponent);
		this.dayLabel = dayLabel;
		this.yearLabel = yearLabel;
		this.rootLayout = rootLayout;
		this.monthLabel = monthLabel;
		this.weekLayout = weekLayout;
	}

	/** The calendar's title line (the month label). */
	public TextView getMonthTitleText() {
		return monthLabel;
	}

	/** The line under the title (the day label). */
	public TextView getSubtitle() {
		return dayLabel;
	}

	/** The tappable label that opens the history (the year label). */
	public TextView getCalendarTitle() {
		return yearLabel;
	}

	/** The row of the week's days. */
	public MCCalendarWeekLayout getDateRow() {
		return weekLayout;
	}
}
