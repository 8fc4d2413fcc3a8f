/*
 * Holds fixed references to two text views and a CardView, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class TwoLabelBinding extends f4.e_2 {
    public final TextView primaryText;

    public final TextView secondaryText;

    public final CardView cardView;

    /**
     * Arguments follow the field order, and the superclass receives root, 0 and the component.
     */
    public TwoLabelBinding(Object _component, View root,
        final TextView primaryText, final TextView secondaryText, final CardView cardView) {
      super(root, 0, _component);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.cardView = cardView;
    }

}
