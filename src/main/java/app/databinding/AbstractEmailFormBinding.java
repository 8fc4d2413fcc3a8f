/*
 * Holds typed references to the views of an email entry form: title, subtitle and label text, the
 * email input, four buttons, an error message, footer text and a toolbar. Being abstract, it is
 * only created through subclasses, which call this constructor once with every view already found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import f4.e_2;

public abstract class AbstractEmailFormBinding extends e_2 {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextInputEditText emailInput;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView errorText;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final TextView footerText;
    public final Toolbar toolbar;

    /**
     * Each view argument goes into the field of the same name. The component comes first here but
     * is passed last to the superclass, after the root and 0.
     */
    public AbstractEmailFormBinding(Object component, View root, TextView titleText, TextView subtitleText, TextView labelText, TextInputEditText emailInput, Button primaryButton, Button secondaryButton, TextView errorText, Button tertiaryButton, Button quaternaryButton, TextView footerText, Toolbar toolbar) {
        super(root, 0, component);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.emailInput = emailInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorText = errorText;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
}
