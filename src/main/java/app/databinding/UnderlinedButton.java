package app.databinding;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A text button whose label is drawn underlined, like a link.
 */
public class UnderlinedButton extends AppCompatButton {

    public UnderlinedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
