/*
 * Abstract holder for a toolbar with a title, subtitle, action text and radio group, each kept as
 * a final field assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;
import f4.e_2;

public abstract class RadioToolbarBinding extends e_2 {
    public final TextView title;
    public final MCRadioGroup radioGroup;
    public final TextView subtitle;
    public final TextView action;
    public final Toolbar toolbar;

    public RadioToolbarBinding(Object activity, View root, TextView title, MCRadioGroup radioGroup, TextView subtitle, TextView action, Toolbar toolbar) {
        // Passes 0 to the superclass, as the other plain view bindings do.
        super(root, 0, activity);
        this.title = title;
        this.radioGroup = radioGroup;
        this.subtitle = subtitle;
        this.action = action;
        this.toolbar = toolbar;
    }
}
