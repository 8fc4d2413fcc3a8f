package app.ui.timeline;

import listeners.ItemListener;
import org.joda.time.YearMonth;

public interface TimelineCallback extends ItemListener {
  /**
   * Called with the month of the chosen timeline item.
   */
  void onItemSelected(YearMonth item);
}
