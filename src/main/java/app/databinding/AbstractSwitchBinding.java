/*
 * Holds a labelled switch row with a divider above and below it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import f4.e_2;

public abstract class AbstractSwitchBinding extends e_2 {

    public final View divider;
    public final TextView labelText;
    public final View bottomDivider;
    public final SwitchCompat switchView;

    /**
     * bottomDivider comes first and divider last. Both are View, so swapped call-site arguments
     * would still compile but attach the wrong divider.
     */
    public AbstractSwitchBinding(Object component, View root, View bottomDivider, TextView labelText, SwitchCompat switchView, View divider) {
        super(root, 0, component);
        this.divider = divider;
        this.labelText = labelText;
        this.switchView = switchView;
        this.bottomDivider = bottomDivider;
    }
}
