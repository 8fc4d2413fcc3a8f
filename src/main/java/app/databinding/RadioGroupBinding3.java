/*
 * Abstract binding for a selection screen that combines a toolbar, title and description texts, an
 * MCMultiSelectRadioGroupGrid and an action button, each stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import f4.e_2;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;

public abstract class RadioGroupBinding3 extends e_2 {

    public final Button actionButton;
    public final MCMultiSelectRadioGroupGrid radioGroup;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Toolbar toolbar;

    /**
     * Argument order is action button, title, radio grid, description, toolbar, so the grid sits
     * between the two texts.
     */
    public RadioGroupBinding3(Object component, View view, Button action,
            TextView title, MCMultiSelectRadioGroupGrid radio, TextView description,
        Toolbar toolbar) {

        super(view, 0, component);

        this.actionButton = action;
        this.titleText = title;
        this.radioGroup = radio;
        this.descriptionText = description;
        this.toolbar = toolbar;
    }
}
