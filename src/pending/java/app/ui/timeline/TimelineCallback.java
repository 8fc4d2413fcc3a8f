package app.ui.timeline;

import app.content.ContentLabel;
import app.listeners.ItemListener;

public interface TimelineCallback extends ItemListener {
  /**
   * Called with the ContentLabel of the chosen timeline item.
   */
  void onItemSelected(ContentLabel item);
}
