/*
 * Abstract base for a screen made of a toolbar, a title, an MCMultiSelectRadioGroupGrid, an action
 * button and a divider view. The constructor forwards root, 0 and o to e_2 and stores each view
 * reference unchanged, so callers reach the views through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.radio.MCMultiSelectRadioGroupGrid;

import f4.e_2;

public abstract class MultiSelectGridBaseBinding extends e_2 {

    public final Button actionButton;

    public final MCMultiSelectRadioGroupGrid radioGrid;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final View dividerView;

    public MultiSelectGridBaseBinding(Object o, View root, Button button,
            MCMultiSelectRadioGroupGrid grid, TextView title, Toolbar topBar, View divider) {

        super(root, 0, o);
        this.actionButton = button;
        this.radioGrid = grid;
        this.titleText = title;
        this.toolbar = topBar;
        this.dividerView = divider;

    }

}
