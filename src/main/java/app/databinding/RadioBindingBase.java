/*
 * Abstract binding base for a radio-choice screen that holds a toolbar, title, subtitle and
 * description texts, and an MCRadioGroup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCRadioGroup;

import f4.e_2;

public abstract class RadioBindingBase extends e_2 {

    public final TextView description;
    public final MCRadioGroup radioGroup;
    public final TextView subtitle;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * The order is title, radioGroup, subtitle, description, toolbar; title, subtitle and
     * description are all TextViews, so swapping them still compiles.
     */
    public RadioBindingBase(final Object o, final View view, final TextView title, final MCRadioGroup radioGroup, final TextView subtitle, final TextView description, final Toolbar toolbar) {
        super(view, 0, o);
        this.title = title;
        this.radioGroup = radioGroup;
        this.subtitle = subtitle;
        this.description = description;
        this.toolbar = toolbar;
    }
}
