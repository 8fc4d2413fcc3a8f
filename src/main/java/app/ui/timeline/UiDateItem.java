/*
 * Feed item for one date in the timeline. It carries the date, title, content type, position,
 * metrics and lock flag, all fixed at construction. Only selected and expanded can change
 * afterwards. It reports one view type shared by every instance.
 */
package app.ui.timeline;

import app.feed.FeedItem;
import app.fragments.FeatureFragmentFactory;
import app.items2.UIUserDailyMetrics;
import com.daltetia.android.domain.usecase.common.MCPlayedContentType;
import java.util.Objects;
import org.joda.time.LocalDate;

public final class UiDateItem extends FeedItem {
  public static final FeatureFragmentFactory SPAN_LOOKUP = new FeatureFragmentFactory(2, 0);
  /**
   * The hash of a constant string, so it is the same on every run and for every instance.
   */
  public static final int TYPE_ID = Objects.hash("UIDateItem");
  public final LocalDate content;
  /**
   * No constructor parameter sets this field, so every item starts collapsed (false).
   */
  public boolean expanded;
  public final boolean locked;
  public boolean selected;
  public final String title;
  public final MCPlayedContentType contentType;
  public final Integer position;
  public final UIUserDailyMetrics date;

  /**
   * The parameter order differs from the field order: item is stored in content and the metrics in
   * date.
   */
  public UiDateItem(
      LocalDate item, boolean selected, Integer position, MCPlayedContentType contentType, String title, boolean locked, UIUserDailyMetrics date) {
    this.content = item;
    this.selected = selected;
    this.position = position;
    this.contentType = contentType;
    this.title = title;
    this.locked = locked;
    this.date = date;
  }

  @Override
  public final int getViewType() {
    return TYPE_ID;
  }
}
