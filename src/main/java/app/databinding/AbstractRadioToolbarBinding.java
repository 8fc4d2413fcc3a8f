/*
 * Holds a radio group, a toolbar and a divider view for a screen that lets the user pick one
 * option beneath a toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public abstract class AbstractRadioToolbarBinding extends e_2 {

    public final MCRadioGroup radioGroup;
    public final Toolbar toolbar;
    public final View divider;

    public AbstractRadioToolbarBinding(Object component, View root, MCRadioGroup radioGroup, Toolbar toolbar, View divider) {
        super(root, 0, component);
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
        this.divider = divider;
    }
}
