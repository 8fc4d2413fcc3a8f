/*
 * Abstract binding for a form layout with a toolbar, an image, label, subtitle, body and footer
 * texts, a text input and an action button. It also keeps a header view typed only as a plain
 * View. All fields are final, so each reference is set once in the constructor and never
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import f4.e_2;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBinding2 extends e_2 {

    public final Button actionButton;
    public final TextView bodyText;
    public final TextView footerText;
    public final TextView labelText;
    public final TextInputEditText inputText;
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final View headerLayout;

    /**
     * Arguments arrive in a different order from the field declarations, starting with the edit
     * text, so match each one by the assignments below rather than by position.
     */
    public InputFormBinding2(Object component, View view, TextInputEditText editText,
            ImageView image, TextView label, TextView subtitle, TextView body,
            TextView footer, Toolbar toolbar, Button button, View headerLayout) {
        super(view, 0, component);

        this.inputText = editText;
        this.imageView = image;
        this.labelText = label;
        this.subtitleText = subtitle;
        this.bodyText = body;
        this.footerText = footer;
        this.toolbar = toolbar;
        this.actionButton = button;
        this.headerLayout = headerLayout;
    }
}
