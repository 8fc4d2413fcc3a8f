/*
 * Holds a settings row with a label, description, toggle switch, progress bar and divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;

import f4.e_2;

public abstract class AbstractSwitchRowBinding extends e_2 {

    public final TextView labelText;
    public final View divider;
    public final ProgressBar progressBar;
    public final SilentlyCheckableSwitch toggleSwitch;
    public final TextView descriptionText;

    /**
     * The bottomDivider argument is stored in divider and switchView in toggleSwitch. Mind the
     * order, because the field names differ from the parameter names.
     */
    public AbstractSwitchRowBinding(Object component, View root, View bottomDivider, TextView labelText, SilentlyCheckableSwitch switchView, TextView descriptionText, ProgressBar progressBar) {
        super(root, 0, component);
        this.divider = bottomDivider;
        this.labelText = labelText;
        this.toggleSwitch = switchView;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
    }
}
