/*
 * Keeps the daily moment card's views as final fields the constructor sets once; ActionRowView is
 * another name for this type, and the sleep feed header holds one as mDailyMomentBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltetia.android.uicomponent.imageview.DailyMomentImageLayout;
import f4.e_2;

/**
 * Base of the daily moment card (item_daily_moment): image, header, title, author and duration, play and favourite icons, overlay.
 */
public abstract class DailyMomentBinding extends e_2 {

    public final TextView authorDuration;
    public final ImageView favourite;
    public final TextView header;
    public final DailyMomentImageLayout image;
    public final View overlay;
    public final ImageView play;
    public final TextView title;

    /**
     * Parameters follow the fields' alphabetical order, not the card's layout; header and title
     * share a type, so passing them swapped still compiles.
     */
    public DailyMomentBinding(Object bindingComponent, View root, TextView authorDuration, ImageView favourite, TextView header, DailyMomentImageLayout image, View overlay, ImageView play, TextView title) {
        super(root, 0, bindingComponent);
        this.authorDuration = authorDuration;
        this.favourite = favourite;
        this.header = header;
        this.image = image;
        this.overlay = overlay;
        this.play = play;
        this.title = title;
    }
}
