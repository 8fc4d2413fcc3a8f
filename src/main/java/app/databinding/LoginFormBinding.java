/*
 * Abstract binding for a login screen layout that only holds final references to its views:
 * toolbar, logo, email and password inputs, buttons and text views. Each constructor argument is
 * stored unchanged in the field of the same name. No field is assigned anywhere else, so the set
 * of views is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fields are public and final, so callers reach the views directly; title, titleText and
 * compactTitle are three separate TextView references.
 */
public abstract class LoginFormBinding extends f4.e_2 {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextInputEditText emailField;
    public final Button primaryButton;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final Button secondaryButton;
    public final TextView errorText;
    public final Button helpButton;
    public final Button signUpButton;
    public final TextView hintText;
    public final TextView captionText;
    public final Toolbar toolbar;
    public final View headerLayout;
    public final View keyboardSpacer;
    public final TextView subtitle;
    public final ImageView logo;
    public final TextView title;
    public final TextView compactTitle;
    public final View keyboardLayout;
    public final View bottomLayout;

    /**
     * Arguments are matched by position, and many neighbours share a type, such as the runs of
     * TextViews and Buttons. Swapping two of them still compiles but binds the wrong views.
     */
    public LoginFormBinding(Object obj, View view, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView footerText, TextInputEditText emailField, Button primaryButton, TextInputEditText passwordField, TextInputLayout passwordLayout, Button secondaryButton, TextView errorText, Button helpButton, Button signUpButton, TextView hintText, TextView captionText, Toolbar toolbar, View headerLayout, View keyboardSpacer, TextView subtitle, ImageView logo, TextView title, TextView compactTitle, View keyboardLayout, View bottomLayout) {
        // Passes 0 in the same position that ComponentBinding names localFieldCount, before any
        // view field is set.
        super(view, 0, obj);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.emailField = emailField;
        this.primaryButton = primaryButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.secondaryButton = secondaryButton;
        this.errorText = errorText;
        this.helpButton = helpButton;
        this.signUpButton = signUpButton;
        this.hintText = hintText;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.keyboardSpacer = keyboardSpacer;
        this.subtitle = subtitle;
        this.logo = logo;
        this.title = title;
        this.compactTitle = compactTitle;
        this.keyboardLayout = keyboardLayout;
        this.bottomLayout = bottomLayout;
    }
}
