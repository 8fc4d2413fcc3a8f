/*
 * Abstract binding base whose header and item parts are nested bindings, BaseBinding2 and
 * SeparatorBinding, rather than plain views, with one label TextView kept beside them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import f4.e_2;

public abstract class IncludedPanelsBindingBase extends e_2 {

    public final BaseBinding2 headerLayout;
    public final SeparatorBinding itemLayout;
    public final TextView label;

    public IncludedPanelsBindingBase(final Object o, final View view, final ImageView imageView, final ImageView icon, final BaseBinding2 headerLayout, final SeparatorBinding itemLayout, final TextView label, final ImageView imageView2, final LinearLayout container, final TextView description) {
        // Passes 2 to e_2, where the single-view bases pass 0.
        super(view, 2, o);
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
        this.label = label;
    }
}
