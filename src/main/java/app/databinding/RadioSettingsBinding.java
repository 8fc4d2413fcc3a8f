/*
 * Abstract binding for a layout with a title, a subtitle, an MCRadioGroup and a toolbar, each kept
 * in a final field with 0 passed as the int argument to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public abstract class RadioSettingsBinding extends e_2 {

    public final TextView titleView;
    public final MCRadioGroup radioGroup;
    public final TextView subtitleView;
    public final Toolbar toolbar;

    /**
     * titleView and subtitleView are both TextView, so swapping them still compiles. Only their
     * position separates them.
     */
    public RadioSettingsBinding(
            Object component,
            View root,
            TextView titleView,
            MCRadioGroup radioGroup,
            TextView subtitleView,
            Toolbar toolbar) {
        super(root, 0, component);
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
}
