/*
 * Abstract binding for a multi-select layout that stores a LinearLayoutCompat container, a grid of
 * selectable options and a title, each exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;

public abstract class MultiSelectBinding extends f4.e_2 {
    public final LinearLayoutCompat container;
    public final MCMultiSelectRadioGroupGrid optionGrid;
    public final TextView titleText;

    public MultiSelectBinding(Object obj, View view, LinearLayoutCompat container, MCMultiSelectRadioGroupGrid optionGrid, TextView titleText) {
        // Passes 0 as the count argument, then stores the three views unchanged.
        super(view, 0, obj);
        this.container = container;
        this.optionGrid = optionGrid;
        this.titleText = titleText;
    }
}
