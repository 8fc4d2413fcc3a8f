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

	/**
	 * The calendar's title line. The first commit's WeeklyMoodMetricsBinding passes its title,
	 * subtitle and month-name (the see-all link) views as yearLabel, monthLabel and dayLabel.
	 */
	public TextView getMonthTitleText() {
		return yearLabel;
	}

	/** The line under the title (the month label, which holds the subtitle view). */
	public TextView getSubtitle() {
		return monthLabel;
	}

	/** The tappable see-all label that opens the history (the day label). */
	public TextView getCalendarTitle() {
		return dayLabel;
	}

	/** The row of the week's days. */
	public MCCalendarWeekLayout getDateRow() {
		return weekLayout;
	}
}
