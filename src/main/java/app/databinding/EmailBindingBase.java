/*
 * Abstract binding base for an email entry screen that keeps two buttons, the email text field, a
 * logout text view and a header view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import f4.e_2;

public abstract class EmailBindingBase extends e_2 {

    public final Button button;
    public final Button buttonInScrollView;
    public final TextInputEditText email;
    public final TextView logoutButton;
    public final View headerLayout;

    /**
     * button comes before buttonInScrollView here, and LoginBinding relies on this order when it
     * passes slot 8 before slot 7.
     */
    public EmailBindingBase(final Object o, final View view, final Button button, final Button buttonInScrollView, final TextInputEditText email, final TextView logoutButton, final View headerLayout) {
        super(view, 0, o);
        this.button = button;
        this.buttonInScrollView = buttonInScrollView;
        this.email = email;
        this.logoutButton = logoutButton;
        this.headerLayout = headerLayout;
    }
}
