/*
 * Holds the progress bar, title text, image and root layout of an inflated view, each assigned
 * once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ProgressTextImageBinding extends e_2 {
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public ProgressTextImageBinding(Object object, View view, ProgressBar progressBar, TextView titleText, ImageView imageView, ConstraintLayout rootLayout) {
        // Passes a fixed count of zero, whereas the overlay binding lets its caller supply one.
        super(view, 0, object);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
