/*
 * Holds fixed references to a layout's included header binding, its two text labels and a circular
 * image layout. All are set once in the constructor, and the root view and component go to the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

public abstract class CircularImageBinding extends f4.e_2 {
    /**
     * A nested binding object for an included layout, not a plain view.
     */
    public final ItemSummaryBinding header;

    public final TextView title;

    public final CircularImageLayout imageLayout;

    public final TextView subtitle;

    public CircularImageBinding(Object _component, View root,
        final ItemSummaryBinding header, final TextView title,
        final CircularImageLayout imageLayout, final TextView subtitle) {
      super(root, 1, _component);
      this.header = header;
      this.title = title;
      this.imageLayout = imageLayout;
      this.subtitle = subtitle;
    }

}
