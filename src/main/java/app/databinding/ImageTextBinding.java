package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base holding three views. Subclasses pass them after the component and root, in the order
 * rootLayout, imageView, textView.
 */
public abstract class ImageTextBinding extends f4.e_2 {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;
    /** The error banner's names for textView and imageView (MediaPlayerObserver). */
    public final TextView messageText;
    public final ImageView actionButton;
    // The text and the image under the names the home host gives its error toast (message, close).
    public final TextView actionView;
    public final ImageView secondaryButton;

    public ImageTextBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
        ImageView imageView, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.messageText = textView;
        this.actionButton = imageView;
        this.actionView = textView;
        this.secondaryButton = imageView;
    }

}
