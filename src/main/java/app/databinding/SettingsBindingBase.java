/*
 * Keeps the developer settings screen's views as final fields the constructor sets once, in the
 * order it takes them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableSwitch;
import com.google.android.material.textfield.TextInputEditText;

import f4.e_2;

/**
 * Base of the developer settings layout (fragment_dev_console): the base-URL input, its buttons,
 * the optional-onboarding switch and the toolbar.
 */
public abstract class SettingsBindingBase extends e_2 {

    public final TextInputEditText baseUrlInput;
    /**
     * Three Button fields, apply, clear and reset, share a type, so the constructor's order alone
     * decides which view each one is.
     */
    public final Button applyButton;
    public final Button clearUrlButton;
    public final SilentlyCheckableSwitch optInCheckbox;
    public final Button resetButton;
    /**
     * An appcompat Toolbar, not the platform one.
     */
    public final Toolbar toolbar;
    public final View toolbarDivider;

    /**
     * baseUrlInput is a material TextInputEditText, so its text is read as an Editable through
     * getText.
     */
    public SettingsBindingBase(Object bindingComponent, View root, TextInputEditText baseUrlInput, Button applyButton,
            Button clearUrlButton, SilentlyCheckableSwitch optInCheckbox, Button resetButton, Toolbar toolbar,
            View toolbarDivider) {
        super(root, 0, bindingComponent);
        this.baseUrlInput = baseUrlInput;
        this.applyButton = applyButton;
        this.clearUrlButton = clearUrlButton;
        this.optInCheckbox = optInCheckbox;
        this.resetButton = resetButton;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }
}
