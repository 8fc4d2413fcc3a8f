/*
 * Abstract binding for layout_streak_large that holds two TextViews and three ImageViews. Its
 * static inflate builds the binding through DataBindingUtil, using the generic return type to
 * yield this class.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daltetia.android.R;

public abstract class LayoutStreakLargeBinding extends e_2 {

    public final TextView caption;
    public final TextView title;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    /**
     * Parameter order differs from field order: the first TextView becomes title, the last becomes
     * caption, and the three images in between become image1 to image3.
     */
    public LayoutStreakLargeBinding(final Object o, final View view, final TextView text, final ImageView image, final ImageView image2, final ImageView image3, final TextView text2) {
        super(view, 0, o);
        this.title = text;
        this.image1 =  image;
        this.image2 = image2;
        this.image3 = image3;
        this.caption = text2;
    }

    /**
     * Inflates layout_streak_large into its binding.
     */
    public static LayoutStreakLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_streak_large, parent, attachToParent);
    }
}
