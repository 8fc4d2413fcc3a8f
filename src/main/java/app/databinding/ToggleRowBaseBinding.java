/*
 * Abstract base for a row with an included ItemSummaryBinding, a SilentlyCheckableToggleButton,
 * three image views and four text views. The constructor forwards root, 1 and o to e_2, then
 * stores all nine references unchanged in parameter order, so subclasses read each view through
 * its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

import f4.e_2;

public abstract class ToggleRowBaseBinding extends e_2  {

    public final ItemSummaryBinding toggleInclude;

    public final ImageView iconImage;

    public final TextView titleText;

    public final SilentlyCheckableToggleButton toggleButton;

    public final ImageView leadingIcon;

    public final TextView subtitleText;

    public final ImageView trailingIcon;

    public final TextView detailText;

    public final TextView hintText;

    public ToggleRowBaseBinding(Object o, View root, ItemSummaryBinding toggle,
            ImageView image, TextView title, SilentlyCheckableToggleButton button,
            ImageView leading, TextView subtitle, ImageView trailing, TextView detail,
            TextView hint) {

        // Passes 1, matching its single included binding, toggleInclude.
        super(root, 1, o);
        this.toggleInclude = toggle;
        this.iconImage = image;
        this.titleText = title;
        this.toggleButton = button;
        this.leadingIcon = leading;
        this.subtitleText = subtitle;
        this.trailingIcon = trailing;
        this.detailText = detail;
        this.hintText = hint;

    }

}
